// Stands in for the Bukkit API: the priorities ToolShapes names.
package org.bukkit.event;

public enum EventPriority {
	/**
	 * Lacks Bukkit's LOWEST and HIGH.
	 */
	LOW, NORMAL, HIGHEST, MONITOR
}
