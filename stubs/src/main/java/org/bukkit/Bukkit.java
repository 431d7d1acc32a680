// Stands in for the Bukkit API: the server that last loaded a plugin.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	static Server server;

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}
}
