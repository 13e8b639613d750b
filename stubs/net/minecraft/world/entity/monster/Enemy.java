package net.minecraft.world.entity.monster;

/** Stand-in for Minecraft's Enemy. */
public interface Enemy {
}
