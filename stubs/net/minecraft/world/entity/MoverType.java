// Stand-in for Minecraft 1.20.1 (not served by any registry here): plain replacement, not the game's code.
package net.minecraft.world.entity;

public enum MoverType { SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER }
