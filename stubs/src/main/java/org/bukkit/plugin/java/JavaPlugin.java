//STAND-IN FOR THE BUKKIT SERVER API: the base of the plug-in's main class.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	@Override
	public void onEnable() {
	}
	
	@Override
	public void onDisable() {
	}
	
	//A COMMAND OF PLUGIN.YML, OR NULL
	public PluginCommand getCommand(String name) {
		return Bukkit.getServer().commands.get(name);
	}
}
