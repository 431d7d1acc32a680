// Stands in for the Bukkit API: a crafting view, slot 0 the result and 1 to 9 the grid.
package org.bukkit.inventory;

public class InventoryView {
	private final ItemStack[] slots;

	public InventoryView(ItemStack[] slots) {
		this.slots = slots;
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}
}
