//STAND-IN FOR THE BUKKIT SERVER API.
package org.bukkit.enchantments;

public enum Enchantment {
	PROTECTION_ENVIRONMENTAL
}
