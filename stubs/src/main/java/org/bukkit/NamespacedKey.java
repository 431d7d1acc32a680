// Stands in for the Bukkit API: a recipe's key, equal by namespace and key.
package org.bukkit;

public class NamespacedKey {
	private final String name;

	private NamespacedKey(String name) {
		this.name = name;
	}

	public static NamespacedKey minecraft(String key) {
		return new NamespacedKey("minecraft:" + key);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof NamespacedKey && ((NamespacedKey) other).name.equals(name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}
}
