// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int m_188503_(int bound);

    double m_188500_();

    default int m_216332_(int min, int max) { return min + m_188503_(max - min + 1); }

    static RandomSource create() {
        Random random = new Random();
        return new RandomSource() {
            @Override public int m_188503_(int bound) { return random.nextInt(bound); }

            @Override public double m_188500_() { return random.nextDouble(); }
        };
    }
}
