// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

/**
 * Record over a collection; Minecraft's Level is an abstract class.
 */
public record Level(Collection<Entity> entities) implements LevelAccessor {
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> box.m_82390_(entity.m_20182_()) && filter.test(entity)).toList();
    }
}
