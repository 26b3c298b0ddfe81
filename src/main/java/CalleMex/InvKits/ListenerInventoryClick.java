/*
 * Handles clicks in the kit menus that Utils builds. A click on a named kit icon in the main
 * "§7Kits" window opens that kit's chooser, and a click in a chooser either goes back to the main
 * window or equips the kit. Both handlers receive every inventory click, but each acts only on
 * windows whose title it recognises, and cancels the click there so no item can be taken out. Each
 * kit has a per-player countdown in seconds and a repeating task that lowers it once a second.
 * While a player is in a kit's countdown map, that kit cannot be equipped again.
 */
package CalleMex.InvKits;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * One instance is registered in InvKits.onEnable, so both handlers work on the same maps. A
 * player's entries live from equipping a kit until that kit's countdown reaches zero.
 */
public class ListenerInventoryClick implements Listener{
	//DECLARE HASHMAP PLAYER INTEGER FOR SAVES COOLDOWN TO PLAYER
	public HashMap <Player, Integer> cooldownDefault = new HashMap<Player, Integer>();
	/**
	 * Values are the seconds left. A player absent from a map may pick that kit, and a player
	 * present in it is refused.
	 */
	public HashMap <Player, Integer> cooldownTank = new HashMap<Player, Integer>();
	public HashMap <Player, Integer> cooldownKnight = new HashMap<Player, Integer>();
	public HashMap <Player, Integer> cooldownBowmaster = new HashMap<Player, Integer>();
	public HashMap <Player, Integer> cooldownFiremaster = new HashMap<Player, Integer>();
	
	//DECLARE HASHMAP PLAYER BUKKITRUNNABLE FOR THE COOLDOWN TASKS
	public HashMap <Player, BukkitRunnable> cooldownTaskDefault = new HashMap<Player, BukkitRunnable>();
	/**
	 * Each map holds the running countdown task for the same kit and player, and that task removes
	 * its own entry when it ends.
	 */
	public HashMap <Player, BukkitRunnable> cooldownTaskTank = new HashMap<Player, BukkitRunnable>();
	public HashMap <Player, BukkitRunnable> cooldownTaskKnight = new HashMap<Player, BukkitRunnable>();
	public HashMap <Player, BukkitRunnable> cooldownTaskBowmaster = new HashMap<Player, BukkitRunnable>();
	public HashMap <Player, BukkitRunnable> cooldownTaskFiremaster = new HashMap<Player, BukkitRunnable>();
	
	/**
	 * Matches the main menu by its exact title, colour code included, so a change to the title in
	 * Utils.openInventory must be copied here.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e){
		//INVNAME
		String invname = "§7Kits";
		
		//IF ENTITY A PLAYER
		if(e.getWhoClicked() instanceof Player) {
			//INIT PLAYER
			Player p = (Player) e.getWhoClicked();
			
			if(e.getInventory().getName().equals(invname)) {
				// Cancelling keeps the icons and filler panes in the menu instead of letting the
				// player pick them up.
				e.setCancelled(true);
				
				// An empty slot, a click outside the window, an item without a name or a filler pane
				// (named " " in Utils) opens no chooser.
				if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().hasDisplayName()
						&& !e.getCurrentItem().getItemMeta().getDisplayName().equals(" ")) {
					String displayName = e.getCurrentItem().getItemMeta().getDisplayName();
					
					// The colour code is stripped here and openChooser adds "§e" back. For example,
					// "§eTank" becomes "Tank", and the chooser is titled "§eTank", which a branch in
					// onInventoryChooser matches.
					Utils.openChooser(p, ChatColor.stripColor(displayName));
				}
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onInventoryChooser(InventoryClickEvent e) {
		//IF ENTITY A PLAYER
		if(e.getWhoClicked() instanceof Player) {
			//INIT PLAYER
			Player p = (Player) e.getWhoClicked();
			
			// Each branch matches one chooser title that Utils.openChooser builds from "§e" plus
			// the stripped icon name. A title that matches none of the five falls through, and the
			// click is left alone.
			if(e.getInventory().getName().equals("§eKnight")) {
				// Cancelled before the item checks, so every click in a chooser is blocked, even
				// on the paper or an empty slot.
				e.setCancelled(true);
				// With the literal first, a missing display name compares as false instead of
				// throwing. The Back barrier closes the chooser and reopens the main menu.
				if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && "§4Back".equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
					p.closeInventory();
					Utils.openInventory(p);
				} else if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && "§2Choose".equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
					//IF PLAYER NOT LOG IN HASHMAP(COOLDOWN)
					if(cooldownKnight.containsKey(p) == false) {
						//CLEAR INVENTORY
						p.getInventory().clear();
						
						//INIT ITEMSTACKS
						ItemStack chainmail_helmet = new ItemStack(Material.CHAINMAIL_HELMET);
						// Armour goes into the armour slots rather than the numbered slots, so the
						// setItem calls below do not touch it.
						ItemStack chainmail_chestplate = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
						ItemStack chainmail_leggings = new ItemStack(Material.CHAINMAIL_LEGGINGS);
						ItemStack chainmail_boots = new ItemStack(Material.CHAINMAIL_BOOTS);
						
						ItemStack iron_sword = new ItemStack(Material.IRON_SWORD);
						
						ItemStack rod = new ItemStack(Material.FISHING_ROD);
						
						//SET ARMOR
						p.getInventory().setHelmet(chainmail_helmet);
						p.getInventory().setChestplate(chainmail_chestplate);
						p.getInventory().setLeggings(chainmail_leggings);
						p.getInventory().setBoots(chainmail_boots);
						
						//ADD ITEM AND REPLACE
						p.getInventory().setItem(0, iron_sword);
						// Slots 0 and 1 are the first two hotbar places, so the sword and rod can
						// be selected with the first two hotbar keys.
						p.getInventory().setItem(1, rod);
						
						//CLOSE THE INVENTORY
						p.closeInventory();
						
						//SEND SOUND
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
						
						//PUT PLAYER TO HASHMAP
						cooldownKnight.put(p, 60);
						
						// The count must be stored before this task starts, because run() unboxes
						// cooldownKnight.get(p) on its first tick. The task is put in its map
						// before runTaskTimer because that call fetches it back out of the map.
						cooldownTaskKnight.put(p, new BukkitRunnable() {
							@Override
							public void run() {
								//REPLACE PLAYER HASHMAP VALUE
								cooldownKnight.put(p, cooldownKnight.get(p) - 1);
								
								// With 60 stored, the 60th run brings the value to 0. The task
								// then removes both of its entries and stops, and the kit can be
								// chosen again about 60 seconds after it was equipped.
								if(cooldownKnight.get(p) == 0) {
									//REMOVE PLAYER FROM HASHMAP
									cooldownKnight.remove(p);
									cooldownTaskKnight.remove(p);
									cancel();
								}
							}
						});
						// Delay and period are both 20 ticks. At the normal 20 ticks per second,
						// the first decrement comes one second after equipping and then one each
						// second.
						cooldownTaskKnight.get(p).runTaskTimer(InvKits.getInstance(), 20, 20);
					} else {
						p.closeInventory();
						// The window is closed first so the chat message is visible. It shows the
						// current map value, which is the seconds still to wait.
						p.sendMessage(Strings.PR + "§cPlease wait §e" + cooldownKnight.get(p) + " §cseconds!");
					}
				}
			} else if(e.getInventory().getName().equals("§eDefault")){
				//CANCEL CLICK
				e.setCancelled(true);
				if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && "§4Back".equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
					p.closeInventory();
					Utils.openInventory(p);
				} else if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && "§2Choose".equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
					//IF PLAYER NOT LOG IN HASHMAP(COOLDOWN)
					if(cooldownDefault.containsKey(p) == false) {
						//CLEAR INVENTORY
						p.getInventory().clear();
						
						//INIT ITEMSTACKS WITH ENCHANTS
						ItemStack leather_h = new ItemStack(Material.LEATHER_HELMET);
						// Each leather piece gets Protection at level 1. The true flag lets
						// addEnchant ignore the enchantment's level limit, which level 1 stays
						// within anyway.
						ItemMeta lhmeta = leather_h.getItemMeta();
						lhmeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
						leather_h.setItemMeta(lhmeta);
						
						ItemStack leather_c = new ItemStack(Material.LEATHER_CHESTPLATE);
						ItemMeta lcmeta = leather_c.getItemMeta();
						lcmeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
						leather_c.setItemMeta(lcmeta);
						
						ItemStack leather_l = new ItemStack(Material.LEATHER_LEGGINGS);
						ItemMeta llmeta = leather_l.getItemMeta();
						llmeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
						leather_l.setItemMeta(llmeta);
						
						ItemStack leather_b = new ItemStack(Material.LEATHER_BOOTS);
						ItemMeta lbmeta = leather_b.getItemMeta();
						lbmeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
						leather_b.setItemMeta(lbmeta);
						
						ItemStack sword = new ItemStack(Material.STONE_SWORD);
						
						ItemStack rod = new ItemStack(Material.FISHING_ROD);
						
						//SET ARMOR
						p.getInventory().setHelmet(leather_h);
						p.getInventory().setChestplate(leather_c);
						p.getInventory().setLeggings(leather_l);
						p.getInventory().setBoots(leather_b);
						
						//ADD ITEM AND REPLACE
						p.getInventory().setItem(0, sword);
						p.getInventory().setItem(1, rod);
						
						//CLOSE THE INVENTORY
						p.closeInventory();
						
						//SEND SOUND
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
						
						//PUT PLAYER TO HASHMAP
						cooldownDefault.put(p, 10);
						
						// Same countdown as the Knight kit, but starting from 10, so the Default
						// kit is free again after about ten seconds.
						cooldownTaskDefault.put(p, new BukkitRunnable() {
							@Override
							public void run() {
								//REPLACE PLAYER HASHMAP VALUE
								cooldownDefault.put(p, cooldownDefault.get(p) - 1);
								
								// Traced from 10: the runs give 9, 8 and so on down to 0 on the
								// tenth run, one second apart, and only then are both entries
								// dropped.
								if(cooldownDefault.get(p) == 0) {
									cooldownDefault.remove(p);
									cooldownTaskDefault.remove(p);
									cancel();
								}
							}
						});
						cooldownTaskDefault.get(p).runTaskTimer(InvKits.getInstance(), 20, 20);
					} else {
						p.closeInventory();
						// Seconds left on the Default countdown, counting down from 10 rather than
						// 60.
						p.sendMessage(Strings.PR + "§cPlease wait §e" + cooldownDefault.get(p) + " §cseconds!");
					}
				}
			} else if(e.getInventory().getName().equals("§eTank")) {
				//CANCEL CLICK
				e.setCancelled(true);
				if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && "§4Back".equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
					p.closeInventory();
					Utils.openInventory(p);
				} else if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && "§2Choose".equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
					//IF PLAYER NOT LOG IN HASHMAP(COOLDOWN)
					if(cooldownTank.containsKey(p) == false) {
						//CLEAR INVENTORY
						p.getInventory().clear();
						
						//INIT ITEMS
						ItemStack rod = new ItemStack(Material.FISHING_ROD);
						
						ItemStack sword = new ItemStack(Material.STONE_SWORD);
						
						//ADD ITEMS AND REPLACE
						p.getInventory().setItem(0, sword);
						p.getInventory().setItem(1, rod);
						
						//ARMOR
						p.getInventory().setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
						// Only the chestplate is iron; the helmet, leggings and boots are
						// chainmail.
						p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
						p.getInventory().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
						p.getInventory().setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
						
						//CLOSE THE INVENTORY
						p.closeInventory();
						
						//SEND SOUND
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
						
						//PUT PLAYER TO HASHMAP
						cooldownTank.put(p, 60);
						
						// Follows the same order as the other kits: count stored first, then the
						// task stored, then the task started.
						cooldownTaskTank.put(p, new BukkitRunnable() {
							@Override
							public void run() {
								//REPLACE PLAYER HASHMAP VALUE
								cooldownTank.put(p, cooldownTank.get(p) - 1);
								
								if(cooldownTank.get(p) == 0) {
									//REMOVE PLAYER FROM HASHMAP
									cooldownTank.remove(p);
									cooldownTaskTank.remove(p);
									cancel();
								}
							}
						});
						cooldownTaskTank.get(p).runTaskTimer(InvKits.getInstance(), 20, 20);
					} else {
						p.closeInventory();
						p.sendMessage(Strings.PR + "§cPlease wait §e" + cooldownTank.get(p) + " §cseconds!");
					}
				}
			} else if(e.getInventory().getName().equals("§eBowmaster")) {
				//CANCEL CLICK
				e.setCancelled(true);
				
				if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && "§4Back".equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
					//CLOSE INVENTORY
					p.closeInventory();
					//OPEN NEW INVENTORY
					Utils.openInventory(p);
				} else if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && "§2Choose".equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
					//IF PLAYER NOT LOG IN HASHMAP(COOLDOWN)
					if(cooldownBowmaster.containsKey(p) == false) {
						//CLEAR INVENTORY
						p.getInventory().clear();
						
						//INIT ITEMS
						ItemStack rod = new ItemStack(Material.FISHING_ROD);
						
						ItemStack sword = new ItemStack(Material.WOOD_SWORD);
						
						ItemStack bow = new ItemStack(Material.BOW);
						
						// A single stack of 16 arrows. The bow draws on them, so the kit can fire
						// 16 times before running out.
						ItemStack arrow = new ItemStack(Material.ARROW, 16);
						
						//ADD ITEMS AND REPLACE
						p.getInventory().setItem(0, sword);
						p.getInventory().setItem(1, bow);
						p.getInventory().setItem(2, rod);
						
						// Slot 8 is the last hotbar place, which keeps the arrows apart from the
						// weapons in slots 0 to 2.
						p.getInventory().setItem(8, arrow);
						
						//ARMOR
						p.getInventory().setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
						p.getInventory().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
						p.getInventory().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
						// Leather boots, while the other three pieces are chainmail.
						p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
						
						//CLOSE THE INVENTORY
						p.closeInventory();
						
						//SEND SOUND
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
						
						//PUT PLAYER TO HASHMAP
						cooldownBowmaster.put(p, 60);
						
						cooldownTaskBowmaster.put(p, new BukkitRunnable() {
							@Override
							public void run() {
								//REPLACE PLAYER HASHMAP VALUE
								cooldownBowmaster.put(p, cooldownBowmaster.get(p) - 1);
								
								if(cooldownBowmaster.get(p) == 0) {
									//REMOVE PLAYER FROM HASHMAP
									cooldownBowmaster.remove(p);
									cooldownTaskBowmaster.remove(p);
									cancel();
								}
							}
						});
						cooldownTaskBowmaster.get(p).runTaskTimer(InvKits.getInstance(), 20, 20);
					} else {
						p.closeInventory();
						p.sendMessage(Strings.PR + "§cPlease wait §e" + cooldownBowmaster.get(p) + " §cseconds!");
					}
				}
			} else if(e.getInventory().getName().equals("§eFiremaster")) {
				//CANCEL CLICK
				e.setCancelled(true);
				
				if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && "§4Back".equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
					p.closeInventory();
					Utils.openInventory(p);
				} else if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && "§2Choose".equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
					//IF PLAYER NOT LOG IN HASHMAP(COOLDOWN)
					if(cooldownFiremaster.containsKey(p) == false) {
						//CLEAR INVENTORY
						p.getInventory().clear();
						
						//INIT ITEMS
						ItemStack rod = new ItemStack(Material.FISHING_ROD);
						
						ItemStack sword = new ItemStack(Material.STONE_SWORD);
						
						// FIREBALL is the fire charge item. Six of them go into hotbar slot 2.
						ItemStack fire = new ItemStack(Material.FIREBALL, 6);
						
						//ADD ITEMS AND REPLACE
						p.getInventory().setItem(0, sword);
						// Each slot is written once, so the order of these setItem calls does not
						// change the result.
						p.getInventory().setItem(2, fire);
						
						p.getInventory().setItem(1, rod);
						
						//ARMOR
						p.getInventory().setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
						p.getInventory().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
						p.getInventory().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
						p.getInventory().setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
						
						//CLOSE THE INVENTORY
						p.closeInventory();
						
						//SEND SOUND
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
						
						//PUT PLAYER TO HASHMAP
						cooldownFiremaster.put(p, 60);
						
						// Starts from 60 like the Knight, Tank and Bowmaster kits, so Firemaster
						// can be taken again about a minute after it is equipped.
						cooldownTaskFiremaster.put(p, new BukkitRunnable() {
							@Override
							public void run() {
								//REPLACE PLAYER HASHMAP VALUE
								cooldownFiremaster.put(p, cooldownFiremaster.get(p) - 1);
								
								if(cooldownFiremaster.get(p) == 0) {
									//REMOVE PLAYER FROM HASHMAP
									cooldownFiremaster.remove(p);
									cooldownTaskFiremaster.remove(p);
									cancel();
								}
							}
						});
						// Same schedule as the other kits: the first run is one second after
						// equipping, and it repeats every second until the count reaches zero and
						// the task cancels itself.
						cooldownTaskFiremaster.get(p).runTaskTimer(InvKits.getInstance(), 20, 20);
					} else {
						p.closeInventory();
						// Read while the countdown is still running, so it always shows a value
						// between 1 and 60.
						p.sendMessage(Strings.PR + "§cPlease wait §e" + cooldownFiremaster.get(p) + " §cseconds!");
					}
				}
			}
		}
	}
}
