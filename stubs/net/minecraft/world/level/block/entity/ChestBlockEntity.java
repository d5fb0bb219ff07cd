// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import java.util.Arrays;

public class ChestBlockEntity extends BlockEntity {
    private final ItemStack[] items = new ItemStack[27];

    public ChestBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public int m_6643_() { return items.length; }

    public ItemStack m_8020_(int slot) { return items[slot]; }

    /**
     * Stores the stack as given; Minecraft's chest also marks itself changed.
     */
    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }

    @Override
    public String toString() {
        return Arrays.stream(items).filter(s -> !s.m_41619_()).toList().toString();
    }
}
