//STAND-IN FOR THE BUKKIT SERVER API: items kept by slot.
package org.bukkit.inventory;

import java.util.Arrays;

/**
 * A CLASS HERE, WHERE BUKKIT'S INVENTORY IS AN INTERFACE.
 */
public class Inventory {
	private final String title;
	private final ItemStack[] items;
	
	public Inventory(int size, String title) {
		this.title = title;
		items = new ItemStack[size];
	}
	
	public String getName() {
		return title;
	}
	
	public int getSize() {
		return items.length;
	}
	
	public ItemStack getItem(int slot) {
		return items[slot];
	}
	
	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}
	
	public void clear() {
		Arrays.fill(items, null);
	}
	
	//ONE LINE FOR EACH FILLED SLOT
	@Override
	public String toString() {
		StringBuilder lines = new StringBuilder();
		for(int i = 0; i < items.length; i++) {
			if(items[i] != null) {
				lines.append("\n  ").append(i).append(": ").append(items[i]);
			}
		}
		return lines.toString();
	}
}
