// Stands in for the Bukkit API: an item's name, lore and damage.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

/**
 * Every meta here is Damageable; in Bukkit, only the meta of items that take damage is.
 */
public class ItemMeta implements Damageable, Cloneable {
	private String displayName;
	private List<String> lore;
	private int damage;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public boolean hasLore() {
		return lore != null && !lore.isEmpty();
	}

	public List<String> getLore() {
		return lore == null ? null : new ArrayList<>(lore);
	}

	public void setLore(List<String> lore) {
		this.lore = new ArrayList<>(lore);
	}

	@Override
	public int getDamage() {
		return damage;
	}

	@Override
	public void setDamage(int damage) {
		this.damage = damage;
	}

	@Override
	public ItemMeta clone() {
		try {
			return (ItemMeta) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
