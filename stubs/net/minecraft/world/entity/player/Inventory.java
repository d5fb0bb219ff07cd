// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The 36 main slots; slot 0 is the main hand. */
public class Inventory {
    private final ItemStack[] items = new ItemStack[36];

    public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }

    public int m_6643_() { return items.length; }

    public ItemStack m_8020_(int slot) { return items[slot]; }

    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }

    /** Tops up stacks of the same item, then takes empty slots; true when all of it fitted. */
    public boolean m_36054_(ItemStack stack) {
        for (ItemStack slot : items) {
            if (!slot.m_41619_() && slot.isSameItemSameTags(stack)) {
                int moved = Math.min(stack.m_41613_(), slot.m_41720_().getMaxStackSize() - slot.m_41613_());
                slot.setCount(slot.m_41613_() + moved);
                stack.setCount(stack.m_41613_() - moved);
            }
        }
        for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
            if (items[i].m_41619_()) {
                items[i] = stack.m_41777_();
                stack.setCount(0);
            }
        }
        return stack.m_41619_();
    }

    public void m_36057_(ItemStack stack) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == stack) items[i] = ItemStack.EMPTY;
        }
    }

    @Override
    public String toString() {
        List<String> slots = new ArrayList<>();
        for (int i = 0; i < items.length; i++) if (!items[i].m_41619_()) slots.add(i + ": " + items[i]);
        return slots.toString();
    }
}
