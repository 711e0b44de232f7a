// Stand-in for Minecraft.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
    private float health = 20.0F;

    /**
     * No Level argument, unlike Minecraft's constructor.
     */
    public LivingEntity(EntityType<?> type) {
        super(type);
    }

    public void m_21153_(float health) {
        this.health = health;
    }

    public boolean m_6084_() {
        return !m_213877_() && health > 0.0F;
    }
}
