//STAND-IN FOR THE BUKKIT SERVER API: a player whose screen is printed.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player extends HumanEntity {
	private final PlayerInventory inventory = new PlayerInventory();
	private Inventory open;
	
	public Player(String name) {
		super(name);
	}
	
	public PlayerInventory getInventory() {
		return inventory;
	}
	
	//THE INVENTORY ON SCREEN, OR NULL
	public Inventory getOpenInventory() {
		return open;
	}
	
	public void openInventory(Inventory inv) {
		open = inv;
		System.out.println(getName() + " opens \"" + inv.getName() + "\"" + inv);
	}
	
	public void closeInventory() {
		if(open != null) {
			System.out.println(getName() + " closes \"" + open.getName() + "\"");
			open = null;
		}
	}
	
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// LOCATION, VOLUME AND PITCH ARE IGNORED, UNLIKE BUKKIT, WHICH PLAYS THE SOUND WITH THEM.
		System.out.println(getName() + " hears " + sound);
	}
	
	public Location getLocation() {
		return new Location();
	}
}
