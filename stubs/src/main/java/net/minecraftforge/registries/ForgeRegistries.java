// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public final class ForgeRegistries {
    /**
     * Registers at any time, unlike Forge, whose registries lock after loading.
     */
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>() {
        private final Map<EntityType<?>, ResourceLocation> keys = new HashMap<>();

        public void register(ResourceLocation key, EntityType<?> value) {
            keys.put(value, key);
        }

        public ResourceLocation getKey(EntityType<?> value) {
            return keys.get(value);
        }
    };
}
