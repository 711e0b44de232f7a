/*
 * Decides which living entities may score or win a domain clash, using flags and an owner string
 * kept in entity persistent data. disqualifyInvalidWinnerCandidates runs from the mixin and gives
 * the lowest DomainDamage to every nearby living entity that fails canWinDomainClash. Both public
 * checks share the isRealChallenger test.
 */
package com.evtenor.fairdomainclashes;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public final class FairDomainClashRules {
    private static final String DOMAIN_CLASHING = "DomainClashing";
    private static final String CURRENT_DOMAIN_OWNER = "CurrentDomainOwner";
    private static final String DOMAIN_DAMAGE = "DomainDamage";
    /**
     * The lowest finite double, so every other finite DomainDamage value is greater than it.
     */
    private static final double LOSING_DOMAIN_DAMAGE = -Double.MAX_VALUE;
    private static final double WINNER_SEARCH_RADIUS = 30.0D;

    private FairDomainClashRules() {
    }

    /**
     * Needs two distinct real challengers that both have the DomainClashing flag; a flagged
     * attacker hitting an unflagged victim gives false.
     */
    public static boolean canScoreDomainDamage(Entity attacker, Entity victim) {
        if (attacker == victim || !isRealChallenger(attacker) || !isRealChallenger(victim)) {
            return false;
        }

        return attacker.getPersistentData().m_128471_(DOMAIN_CLASHING)
                && victim.getPersistentData().m_128471_(DOMAIN_CLASHING);
    }

    public static void disqualifyInvalidWinnerCandidates(LevelAccessor world, double x, double y, double z, Entity domainEntity) {
        Vec3 center = new Vec3(x, y, z);
        AABB searchBox = new AABB(center, center).m_82400_(WINNER_SEARCH_RADIUS);
        // The query accepts every entity in the box, and the loop then skips the domain entity and
        // non-living ones, so their DomainDamage is left untouched.
        for (Entity candidate : world.m_6443_(Entity.class, searchBox, entity -> true)) {
            if (candidate != domainEntity && candidate instanceof LivingEntity && !canWinDomainClash(candidate, domainEntity)) {
                candidate.getPersistentData().m_128347_(DOMAIN_DAMAGE, LOSING_DOMAIN_DAMAGE);
            }
        }
    }

    /**
     * The entity must pass the challenger test and also either be flagged as clashing or be named
     * as the domain's current owner.
     */
    public static boolean canWinDomainClash(Entity entity, Entity domainEntity) {
        return isRealChallenger(entity)
                && (entity.getPersistentData().m_128471_(DOMAIN_CLASHING) || isCurrentDomainOwner(entity, domainEntity));
    }

    private static boolean isCurrentDomainOwner(Entity entity, Entity domainEntity) {
        // A null domain entity has no owner, so this returns false instead of failing.
        return domainEntity != null
                && entity.m_20149_().equals(domainEntity.getPersistentData().m_128461_(CURRENT_DOMAIN_OWNER));
    }

    /**
     * Rejects null entities, non-living entities, entities that fail the state checks, players
     * that fail the player check, and then excluded cursedfate types.
     */
    private static boolean isRealChallenger(Entity entity) {
        if (entity == null || entity.m_213877_() || !(entity instanceof LivingEntity living) || !living.m_6084_()) {
            return false;
        }

        if (entity instanceof Player player && player.m_5833_()) {
            return false;
        }

        return !isScoreExcludedCursedFateEntity(entity);
    }

    private static boolean isScoreExcludedCursedFateEntity(Entity entity) {
        ResourceLocation entityId = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        // Only types in the cursedfate namespace can be excluded, and a type with a null registry
        // key is kept.
        if (entityId == null || !"cursedfate".equals(entityId.m_135827_())) {
            return false;
        }

        // Matching ignores case, so cursedfate:Red_VFX is excluded through _vfx, while a path with
        // none of these parts is kept.
        String path = entityId.m_135815_().toLowerCase(Locale.ROOT);
        return path.contains("domain")
                || path.startsWith("vfx")
                || path.contains("_vfx")
                || path.contains("animation")
                || path.startsWith("slot_machine_animation")
                || path.startsWith("hakari_domain_anim")
                || path.startsWith("hakaridomainanim")
                || path.contains("pachinko")
                || path.equals("idle_death_gamble_entity");
    }
}
