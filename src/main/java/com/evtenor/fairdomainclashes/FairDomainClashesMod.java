/*
 * Registers the mod with Forge under the fair_domain_clashes id.
 */
package com.evtenor.fairdomainclashes;

import net.minecraftforge.fml.common.Mod;

@Mod(FairDomainClashesMod.MODID)
public final class FairDomainClashesMod {
    public static final String MODID = "fair_domain_clashes";
}
