/*
 * Hooks the DomainExpansionEntityOnEntityTickUpdateProcedure just before its third call to
 * StopDomainMusicProcedure.execute. At that point, nearby entities that cannot win the clash are
 * given the losing DomainDamage.
 */
package com.evtenor.fairdomainclashes.mixin;

import com.evtenor.fairdomainclashes.FairDomainClashRules;

import cursedfate.procedures.DomainExpansionEntityOnEntityTickUpdateProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = DomainExpansionEntityOnEntityTickUpdateProcedure.class, remap = false)
public abstract class DomainExpansionEntityOnEntityTickUpdateProcedureMixin {
    /**
     * Ordinal 2 counts from zero, so only the third matching call site triggers the hook. The
     * handler takes the target's arguments plus the callback info, and it is static because
     * execute is.
     */
    @Inject(
            method = "execute(Lnet/minecraft/world/level/LevelAccessor;DDDLnet/minecraft/world/entity/Entity;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lcursedfate/procedures/StopDomainMusicProcedure;execute(Lnet/minecraft/world/level/LevelAccessor;DDDLnet/minecraft/world/entity/Entity;)V",
                    ordinal = 2
            ),
            remap = false
    )
    private static void fairDomainClashes$disqualifyInvalidWinnerCandidates(LevelAccessor world, double x, double y, double z, Entity entity, CallbackInfo ci) {
        FairDomainClashRules.disqualifyInvalidWinnerCandidates(world, x, y, z, entity);
    }
}
