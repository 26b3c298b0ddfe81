//STAND-IN FOR THE BUKKIT SERVER API.
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_ATTRIBUTES
}
