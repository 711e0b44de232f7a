// Stand-in for Minecraft.
package net.minecraft.world.phys;

/**
 * Minecraft's AABB stores six doubles, not Vec3 corners.
 */
public record AABB(Vec3 min, Vec3 max) {
    public AABB m_82400_(double amount) {
        return new AABB(new Vec3(min.x() - amount, min.y() - amount, min.z() - amount),
                new Vec3(max.x() + amount, max.y() + amount, max.z() + amount));
    }

    public boolean m_82390_(Vec3 point) {
        return min.x() <= point.x() && point.x() <= max.x() && min.y() <= point.y() && point.y() <= max.y()
                && min.z() <= point.z() && point.z() <= max.z();
    }
}
