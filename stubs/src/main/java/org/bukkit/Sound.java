//STAND-IN FOR THE BUKKIT SERVER API.
package org.bukkit;

public enum Sound {
	LEVEL_UP
}
