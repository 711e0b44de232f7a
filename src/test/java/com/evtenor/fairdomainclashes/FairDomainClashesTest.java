/*
 * Holds three JUnit checks: the mod id, mods.toml and the mixin config agree with each other; one
 * tick marks exactly the expected entities; and FairDomainClashRules answers fixed pairs,
 * including null and flagless ones. Each test that calls tick() gets its own fresh entities.
 */
package com.evtenor.fairdomainclashes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;

import java.util.Set;

import net.minecraftforge.fml.common.Mod;

import org.junit.Test;

public class FairDomainClashesTest {
    @Test
    public void metadataNamesTheModAndItsMixin() throws Exception {
        String modId = FairDomainClashesMod.class.getAnnotation(Mod.class).value();
        assertTrue(read("META-INF/mods.toml").contains("modId=\"" + modId + "\""));
        var config = new JsonParser().parse(read(modId + ".mixins.json")).getAsJsonObject();
        // Example: a package "p.q" and a first entry "M" give "p.q.M", which becomes the resource
        // "p/q/M.class".
        String mixin = config.get("package").getAsString() + "." + config.getAsJsonArray("mixins").get(0).getAsString();
        // The class file is read as text, so the annotation's type descriptor shows up as a plain
        // string among its bytes.
        assertTrue(read(mixin.replace('.', '/') + ".class").contains("Lorg/spongepowered/asm/mixin/Mixin;"));
    }

    @Test
    public void tickDisqualifiesOnlyThoseInRangeWhoCannotWin() throws Exception {
        // Entities in this set must hold exactly -Double.MAX_VALUE. All the others, including far,
        // owner, marker and the domain itself, must stay at 0.0, and the zero delta demands exact
        // equality.
        Set<String> losers = Set.of("bystander", "spectator", "effect", "dead", "removed");
        // The entity name is the assertion message, so a failure names the entity.
        FairDomainClashesExample.tick().forEach((name, entity) -> assertEquals(name,
                losers.contains(name) ? -Double.MAX_VALUE : 0.0D, entity.getPersistentData().m_128459_("DomainDamage"), 0.0D));
    }

    @Test
    public void rulesAnswerForAnyPairOrCandidate() throws Exception {
        var entities = FairDomainClashesExample.tick();
        var challenger = entities.get("challenger");
        assertTrue(FairDomainClashRules.canScoreDomainDamage(challenger, entities.get("rival")));
        assertFalse(FairDomainClashRules.canScoreDomainDamage(challenger, challenger));
        assertFalse(FairDomainClashRules.canScoreDomainDamage(challenger, entities.get("bystander")));
        assertFalse(FairDomainClashRules.canScoreDomainDamage(null, challenger));
        assertFalse(FairDomainClashRules.canScoreDomainDamage(entities.get("effect"), challenger));
        assertFalse(FairDomainClashRules.canWinDomainClash(entities.get("owner"), null));
    }

    private String read(String name) throws Exception {
        // The leading slash resolves from the classpath root. A missing resource gives a null
        // stream, so readAllBytes throws.
        return new String(getClass().getResourceAsStream("/" + name).readAllBytes());
    }
}
