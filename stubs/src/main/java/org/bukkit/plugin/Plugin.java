//STAND-IN FOR THE BUKKIT SERVER API.
package org.bukkit.plugin;

public interface Plugin {
	void onEnable();
	
	void onDisable();
}
