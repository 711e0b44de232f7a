// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.phys.Vec3;

/**
 * Minecraft's Entity also takes a Level in its constructor; this stub keeps no level link.
 */
public class Entity {
    private final EntityType<?> type;
    private final CompoundTag persistentData = new CompoundTag();
    private final String uuid = UUID.randomUUID().toString();
    private Vec3 position = new Vec3(0.0D, 0.0D, 0.0D);
    private boolean removed;

    public Entity(EntityType<?> type) {
        this.type = type;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public String m_20149_() {
        return uuid;
    }

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public Vec3 m_20182_() {
        return position;
    }

    public void m_146870_() {
        removed = true;
    }

    public boolean m_213877_() {
        return removed;
    }
}
