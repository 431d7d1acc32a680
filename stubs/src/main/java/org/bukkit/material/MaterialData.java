// Stands in for the Bukkit API: an item's legacy data, handed from stack to stack.
package org.bukkit.material;

public class MaterialData {
}
