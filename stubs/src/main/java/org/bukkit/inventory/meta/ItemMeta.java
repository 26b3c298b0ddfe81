//STAND-IN FOR THE BUKKIT SERVER API.
package org.bukkit.inventory.meta;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
	private String displayName;
	private List<String> lore;
	private final Map<Enchantment, Integer> enchants = new EnumMap<>(Enchantment.class);
	private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	
	public String getDisplayName() {
		return displayName;
	}
	
	public boolean hasDisplayName() {
		return displayName != null;
	}
	
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	
	public void setLore(List<String> lore) {
		this.lore = lore;
	}
	
	//NO LEVEL LIMITS ARE KNOWN, SO IGNORELEVEL CHANGES NOTHING
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevel) {
		// RETURNS FALSE WHEN ONLY THE LEVEL CHANGES, WHERE BUKKIT RETURNS TRUE FOR ANY CHANGE.
		return enchants.put(enchantment, level) == null;
	}
	
	public void addItemFlags(ItemFlag... itemFlags) {
		flags.addAll(List.of(itemFlags));
	}
	
	//THE PARTS THAT ARE SET
	@Override
	public String toString() {
		return (displayName == null ? "" : " name \"" + displayName + "\"") + (lore == null ? "" : " lore " + lore)
				+ (enchants.isEmpty() ? "" : " enchants " + enchants) + (flags.isEmpty() ? "" : " flags " + flags);
	}
}
