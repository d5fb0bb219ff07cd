// Stand-in for Forge 1.20.1, not the real loader.
package net.minecraftforge.event.level;

import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Event;

public class LevelEvent extends Event {
    private final LevelAccessor level;

    public LevelEvent(LevelAccessor level) { this.level = level; }

    public LevelAccessor getLevel() { return level; }

    public static class Load extends LevelEvent {
        public Load(LevelAccessor level) { super(level); }
    }

    /** Posted once for a new world; cancelled, the game skips its own spawn search. */
    public static class CreateSpawnPosition extends LevelEvent {
        public CreateSpawnPosition(LevelAccessor level) { super(level); }
    }
}
