/*
 * Extends Mob directly, not the game's Monster.
 */
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's Zombie. */
public class Zombie extends Mob implements Enemy {
    public Zombie(Level level) { super(EntityType.ZOMBIE, level); }
}
