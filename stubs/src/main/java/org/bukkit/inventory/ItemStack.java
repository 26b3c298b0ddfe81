//STAND-IN FOR THE BUKKIT SERVER API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final short damage;
	private ItemMeta meta = new ItemMeta();
	
	public ItemStack(Material type) {
		this(type, 1);
	}
	
	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}
	
	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}
	
	public ItemMeta getItemMeta() {
		// RETURNS THE STACK'S OWN META, SO EDITS SHOW AT ONCE. BUKKIT RETURNS A COPY.
		return meta;
	}
	
	//TRUE ONCE ANY PART OF THE META IS SET
	public boolean hasItemMeta() {
		return !meta.toString().isEmpty();
	}
	
	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}
	
	@Override
	public String toString() {
		return type + " x" + amount + (damage == 0 ? "" : " damage " + damage) + meta;
	}
}
