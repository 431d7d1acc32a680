// Stands in for the Bukkit API: a crafting inventory, slot 0 the result.
package org.bukkit.inventory;

public class CraftingInventory {
	private final ItemStack[] slots;

	public CraftingInventory(ItemStack[] slots) {
		this.slots = slots;
	}

	public void setResult(ItemStack result) {
		slots[0] = result;
	}
}
