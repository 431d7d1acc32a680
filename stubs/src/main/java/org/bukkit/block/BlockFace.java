// Stands in for the Bukkit API: the six faces of a block.
package org.bukkit.block;

import org.bukkit.util.Vector;

public enum BlockFace {
	NORTH(0, 0, -1), SOUTH(0, 0, 1), EAST(1, 0, 0), WEST(-1, 0, 0), UP(0, 1, 0), DOWN(0, -1, 0);

	private final int x, y, z;

	BlockFace(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector getDirection() {
		return new Vector(x, y, z);
	}
}
