// Stands in for the Bukkit API: item meta with damage.
package org.bukkit.inventory.meta;

public interface Damageable {
	int getDamage();
	void setDamage(int damage);
}
