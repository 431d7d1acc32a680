// Stands in for the Bukkit API: a block of a world.
package org.bukkit.block;

import java.util.Collection;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;
import org.bukkit.inventory.ItemStack;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public BlockData getBlockData() {
		return new BlockData(type);
	}

	public Collection<ItemStack> getDrops(ItemStack tool) {
		if (type == Material.AIR) {
			return Collections.emptyList();
		}
		return Collections.singletonList(new ItemStack(type));
	}

	/**
	 * This stub only sets the block to air, unlike Bukkit, which also drops the block's items for
	 * the tool.
	 */
	public void breakNaturally(ItemStack tool) {
		type = Material.AIR;
	}
}
