//STAND-IN FOR THE BUKKIT SERVER API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	private final HumanEntity whoClicked;
	private final Inventory inventory;
	private final ItemStack currentItem;
	private boolean cancelled;
	
	public InventoryClickEvent(HumanEntity whoClicked, Inventory inventory, ItemStack currentItem) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.currentItem = currentItem;
	}
	
	public HumanEntity getWhoClicked() {
		return whoClicked;
	}
	
	public Inventory getInventory() {
		return inventory;
	}
	
	//THE CLICKED ITEM, OR NULL FOR AN EMPTY SLOT OR A CLICK OUTSIDE THE WINDOW
	public ItemStack getCurrentItem() {
		return currentItem;
	}
	
	public boolean isCancelled() {
		return cancelled;
	}
	
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
