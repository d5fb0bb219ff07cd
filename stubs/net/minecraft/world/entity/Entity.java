// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import java.util.Locale;

public abstract class Entity {
    protected final SynchedEntityData f_19804_;
    protected final RandomSource f_19796_ = RandomSource.create();
    public int f_19797_;
    public float f_19789_;
    public boolean f_19794_;
    public boolean f_19863_;
    private final EntityType<?> type;
    private final Level level;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private boolean onGround;
    private boolean removed;
    private Component customName;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        m_8097_();
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    public Packet<ClientGamePacketListener> m_5654_() { return listener -> listener.handleAddEntity(this); }

    public void m_8119_() { }

    public Level m_9236_() { return level; }

    public boolean m_20096_() { return onGround; }

    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }

    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }

    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    /** Moves by the motion; falling onto a solid block stops on its top and counts as ground. */
    public void m_6478_(MoverType type, Vec3 motion) {
        double newY = y + motion.y();
        onGround = false;
        f_19863_ = false;
        BlockPos cell = BlockPos.containing(x + motion.x(), newY, z + motion.z());
        // Only a downward move into a solid cell is stopped; sideways and upward moves pass
        // through blocks, unlike the game's collision.
        if (!f_19794_ && motion.y() < 0 && cell.m_123342_() + 1 <= y && level.m_8055_(cell).m_280296_()) {
            newY = cell.m_123342_() + 1;
            onGround = true;
            f_19863_ = true;
        }
        m_6034_(x + motion.x(), newY, z + motion.z());
    }

    public void m_146870_() { removed = true; }

    public boolean m_6084_() { return !removed; }

    public void m_6593_(Component name) { this.customName = name; }

    public void m_20340_(boolean visible) { }

    public void m_213846_(Component message) { }

    /** The entity's own saved data, as written to the world file. */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Only the subclass's own data is written; the game also saves position, motion, rotation
        // and other common fields here.
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) { m_7378_(tag); }

    @Override
    public String toString() {
        return type + (customName != null ? " \"" + customName.getString() + "\"" : "")
                + String.format(Locale.ROOT, " at %.1f %.1f %.1f", x, y, z);
    }
}
