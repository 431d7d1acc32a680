// Stands in for the Bukkit API: the materials ToolShapes names, with Minecraft's block hardness.
package org.bukkit;

public enum Material {
	AIR, STONE(1.5f), COBBLESTONE(2), OBSIDIAN(50),
	DIAMOND_BLOCK(5), IRON_BLOCK(5), DIAMOND, GOLD_INGOT, IRON_INGOT,
	DIAMOND_PICKAXE, GOLDEN_PICKAXE, IRON_PICKAXE, STONE_PICKAXE,
	DIAMOND_SHOVEL, GOLDEN_SHOVEL, IRON_SHOVEL, STONE_SHOVEL;

	private final float hardness;

	Material() {
		this(0);
	}

	Material(float hardness) {
		this.hardness = hardness;
	}

	public float getHardness() {
		return hardness;
	}
}
