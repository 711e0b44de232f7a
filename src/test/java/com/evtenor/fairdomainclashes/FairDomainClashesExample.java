/*
 * Builds a fixed set of entities in a stub level, runs the domain tick handler once through
 * reflection with the "domain" entity as source, and prints each entity's "DomainDamage" value and
 * two canScoreDomainDamage results. The test class reuses tick(), so the roles and positions it
 * sets up are what those assertions check. Each call makes fresh entities and also adds new keys
 * to the static ForgeRegistries map.
 */
package com.evtenor.fairdomainclashes;

import com.evtenor.fairdomainclashes.mixin.DomainExpansionEntityOnEntityTickUpdateProcedureMixin;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class FairDomainClashesExample {
    private FairDomainClashesExample() {
    }

    public static void main(String[] args) throws Exception {
        new FairDomainClashesMod();
        // getAnnotation returns non-null only because the stub Mod has runtime retention.
        System.out.println("mod id: " + FairDomainClashesMod.class.getAnnotation(Mod.class).value());
        var entities = tick();
        // The map is a TreeMap, so entities print in name order, and an entity that was never
        // written prints 0.0.
        entities.forEach((name, entity) -> System.out.println(name + ": " + entity.getPersistentData().m_128459_("DomainDamage")));
        var challenger = entities.get("challenger");
        System.out.println("clashing pair, flagless pair score: " + FairDomainClashRules.canScoreDomainDamage(challenger,
                entities.get("rival")) + ", " + FairDomainClashRules.canScoreDomainDamage(challenger, entities.get("owner")));
    }

    /**
     * Example: bystander and far differ only in position, and the test expects only bystander to
     * be marked, so placing far at x = 40 puts it outside the handler's search range.
     */
    static Map<String, Entity> tick() throws Exception {
        Map<String, Entity> entities = new TreeMap<>();
        // This type is never registered, so the stub registry's getKey returns null for every
        // entity built with it.
        var plain = new EntityType<>();
        entities.put("domain", new LivingEntity(register("cursedfate", "domain_expansion")));
        entities.put("rival", new LivingEntity(register("othermod", "domain_guardian")));
        entities.put("effect", new LivingEntity(register("cursedfate", "hakari_vfx")));
        entities.put("spectator", new Player(plain, true));
        entities.put("marker", new Entity(plain));
        for (String name : "owner challenger far bystander dead removed".split(" ")) {
            entities.put(name, new LivingEntity(plain));
        }
        // The owner, far, bystander, marker and domain entities get no "DomainClashing" flag.
        for (String name : "rival effect spectator challenger dead removed".split(" ")) {
            entities.get(name).getPersistentData().m_128379_("DomainClashing", true);
        }
        entities.get("far").m_6034_(40.0D, 0.0D, 0.0D);
        ((LivingEntity) entities.get("dead")).m_21153_(0.0F);
        entities.get("removed").m_146870_();
        entities.get("domain").getPersistentData().m_128359_("CurrentDomainOwner", entities.get("owner").m_20149_());
        var handler = DomainExpansionEntityOnEntityTickUpdateProcedureMixin.class.getDeclaredMethods()[0];
        handler.setAccessible(true);
        // The receiver is null, so the handler must be static. The level holds every entity,
        // including the domain itself, and 0,0,0 matches the origin where all but far stand.
        handler.invoke(null, new Level(entities.values()), 0.0D, 0.0D, 0.0D, entities.get("domain"), new CallbackInfo("execute", false));
        return entities;
    }

    /**
     * Each call makes a new type instance and keys it in the registry under namespace:path.
     */
    private static EntityType<?> register(String namespace, String path) {
        var type = new EntityType<>();
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(namespace, path), type);
        return type;
    }
}
