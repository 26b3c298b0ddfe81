//STAND-IN FOR THE BUKKIT SERVER API: the static front of the running stand-in server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

import standin.StandInServer;

public final class Bukkit {
	private static StandInServer server;
	
	public static void setServer(StandInServer server) {
		Bukkit.server = server;
	}
	
	public static StandInServer getServer() {
		return server;
	}
	
	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}
	
	public static CommandSender getConsoleSender() {
		return server.console;
	}
	
	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}
}
