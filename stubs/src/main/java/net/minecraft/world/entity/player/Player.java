// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
    /**
     * Fixed at construction, unlike Minecraft, where game mode decides it.
     */
    private final boolean spectator;

    public Player(EntityType<?> type, boolean spectator) {
        super(type);
        this.spectator = spectator;
    }

    public boolean m_5833_() {
        return spectator;
    }
}
