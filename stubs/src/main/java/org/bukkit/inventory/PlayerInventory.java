//STAND-IN FOR THE BUKKIT SERVER API: 36 slots and the armour, which clear() leaves on.
package org.bukkit.inventory;

/**
 * A CLASS HERE, WHERE BUKKIT'S PLAYERINVENTORY IS AN INTERFACE.
 */
public class PlayerInventory extends Inventory {
	private static final String[] ARMOUR = {"helmet", "chestplate", "leggings", "boots"};
	private final ItemStack[] armour = new ItemStack[4];
	
	public PlayerInventory() {
		super(36, "Inventory");
	}
	
	public void setHelmet(ItemStack item) {
		armour[0] = item;
	}
	
	public void setChestplate(ItemStack item) {
		armour[1] = item;
	}
	
	public void setLeggings(ItemStack item) {
		armour[2] = item;
	}
	
	public void setBoots(ItemStack item) {
		armour[3] = item;
	}
	
	@Override
	public String toString() {
		StringBuilder lines = new StringBuilder();
		for(int i = 0; i < 4; i++) {
			if(armour[i] != null) {
				lines.append("\n  ").append(ARMOUR[i]).append(": ").append(armour[i]);
			}
		}
		return lines + super.toString();
	}
}
