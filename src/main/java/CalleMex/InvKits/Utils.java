package CalleMex.InvKits;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds the menus that the listener recognizes. The main title "§7Kits", the chooser titles ("§e"
 * plus a kit name) and the button names must match what ListenerInventoryClick compares.
 */
public class Utils {
	/**
	 * Lore is set only when enableLore is true, and then as a single line. Data is cast to byte,
	 * so values outside that range wrap. Data becomes the item's damage value, which picks the
	 * pane and clay variants used below.
	 */
	public static ItemStack createItemStack(Material mat, String displayname, int amount, int data, boolean enableLore, String lore) {
		//INITALYSE AN NEW ITEMSTACK FROM MATERIAL AS OBJECT WITH AMOUNT AND DATA
		ItemStack itemstack = new ItemStack(mat, amount, (byte) data);
		//GET ITEMMETA FROM OBJECT
		ItemMeta meta = itemstack.getItemMeta();
		//SET DISPLAYNAME TO OBJECT
		meta.setDisplayName(displayname);
		//IF LORE IS ENABLED
		if(enableLore) {
		//CREATE LIST WITH THE LORE
			List<String> mylore = Arrays.asList(lore);
		//SET LORE TO OBJECT OVER LIST
			meta.setLore(mylore);
		}
		//REPLACE OLD META WITH NEW
		itemstack.setItemMeta(meta);
		
		return itemstack;
	}
	
	//UTILS METHOD FOR OPEN MAIN INV
	public static void openInventory(Player p) {
		//CREATE INV
		Inventory inv = Bukkit.createInventory(null, 9, "§7Kits");
		
		//THE ITEMS / KITS
		ItemStack normal = createItemStack(Material.LEATHER_CHESTPLATE, "§eDefault", 1, 0, false, "abc");
		// The display name with its colour removed becomes the chooser title, so it must match a
		// chooser branch in the listener.
		ItemStack tank = createItemStack(Material.DIAMOND_CHESTPLATE, "§eTank", 1, 0, false, "abc");
		ItemStack knight = createItemStack(Material.IRON_SWORD, "§eKnight", 1, 0, false, "abc");
		
		//ADD ITEMFLAG TO KNIGHT
		ItemMeta kmeta = knight.getItemMeta();
		// Hides the sword's attribute lines in its tooltip.
		kmeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		knight.setItemMeta(kmeta);
		
		ItemStack bowmaster = createItemStack(Material.BOW, "§eBowmaster", 1, 0, false, "abc");
		ItemStack firemaster = createItemStack(Material.FLINT_AND_STEEL, "§eFiremaster", 1, 0, false, "abc");
		
		//SPACES FOR INV
		for(int i = 0; i < inv.getSize(); i++) {
			// Every slot gets a filler pane first, and the kit items set afterwards overwrite
			// slots 2 to 6.
			inv.setItem(i, createItemStack(Material.STAINED_GLASS_PANE, " " , 1, 15, false, "abc"));
		}
		
		//SET ITEMS TO INV
		inv.setItem(2, normal);
		inv.setItem(3, knight);
		inv.setItem(5, bowmaster);
		inv.setItem(6, firemaster);
		
		inv.setItem(4, tank);
		
		//OPEN INV
		p.openInventory(inv);
	}
	
	//METHOD FOR CHOOSER INV
	public static void openChooser(Player p, String invname) {
		//CLOSE CURRENT INV
		p.closeInventory();
		
		//CHOOSER INV FOR THE KIT
		Inventory inv = Bukkit.createInventory(null, 9, "§e" + invname);
		
		//INIT MATERIALS
		ItemStack paper = new ItemStack(Material.PAPER);
		// The same paper is shown for every kit. Clicks on it match no button and are only
		// cancelled.
		ItemMeta pmeta = paper.getItemMeta();
		//DISPLAY NAME
		pmeta.setDisplayName("§5Equip");
		//LORE
		pmeta.setLore(Arrays.asList("§5- Leather Armor", "§5- Stone sword"));
		//SET METHA
		paper.setItemMeta(pmeta);
		
		// "§2Choose" and "§4Back" are the exact names the listener compares; renaming either one
		// stops its button from working.
		ItemStack chooser = createItemStack(Material.STAINED_CLAY, "§2Choose", 1, 13, false, "abc");
		ItemStack close = createItemStack(Material.BARRIER, "§4Back", 1, 0, false, "abc");
		
		inv.setItem(0, paper);
		inv.setItem(4, chooser);
		inv.setItem(8, close);
		
		//OPEN CHOOSE INV
		p.openInventory(inv);
	}
	
	
}
