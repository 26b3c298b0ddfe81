//STAND-IN FOR THE BUKKIT SERVER API.
package org.bukkit;

public final class ChatColor {
	//REMOVES EACH § WITH ITS CODE CHARACTER
	public static String stripColor(String input) {
		return input == null ? null : input.replaceAll("(?i)§[0-9a-fk-or]", "");
	}
}
