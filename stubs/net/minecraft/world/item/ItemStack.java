// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;

import java.util.Objects;
import java.util.function.Consumer;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private int damage;
    private Component hoverName;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean m_41619_() { return item == null || count <= 0; }

    public Item m_41720_() { return item; }

    public int m_41613_() { return m_41619_() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.hoverName = hoverName;
        return copy;
    }

    /** Same item and same name: such stacks merge. */
    public boolean isSameItemSameTags(ItemStack other) {
        // Compares the item and display name only, ignoring damage, unlike Minecraft, which
        // compares the whole tag, where damage also lives.
        return item == other.item && Objects.equals(m_41786_().getString(), other.m_41786_().getString());
    }

    public boolean m_41763_() { return !m_41619_() && item.getMaxDamage() > 0; }

    /** Wears the item; at its durability it breaks, the callback runs and the stack empties. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Every point of wear counts here; Minecraft lets Unbreaking skip some points and skips
        // players in creative mode.
        if (!m_41763_()) return;
        damage += amount;
        if (damage >= item.getMaxDamage()) {
            onBroken.accept(entity);
            count--;
            damage = 0;
        }
    }

    public boolean m_41788_() { return hoverName != null; }

    public Component m_41786_() { return hoverName != null ? hoverName : Component.m_237113_(String.valueOf(item)); }

    public ItemStack m_41714_(Component name) {
        this.hoverName = name;
        return this;
    }

    @Override
    public String toString() {
        if (m_41619_()) return "empty";
        return count + " " + item + (hoverName != null ? " \"" + hoverName.getString() + "\"" : "")
                + (damage > 0 ? " (" + damage + "/" + item.getMaxDamage() + " worn)" : "");
    }
}
