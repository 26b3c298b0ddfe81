/*
 * CHECKS THE KIT MENU END TO END BY READING WHAT THE SERVER PRINTS. EACH TEST SENDS TEXT ACTIONS
 * THROUGH RUN AND COMPARES THE CHAT, SCREENS, SOUNDS AND INVENTORIES WITH EXPECTED TEXT.
 * SYSTEM.OUT IS REDIRECTED AND A NEW SERVER IS BUILT BEFORE EACH TEST, SO NO STATE OR COOLDOWN
 * CARRIES OVER. CHOOSE WALKS THE USUAL PATH OF MENU, KIT ICON, THEN THE KIT WINDOW'S SLOT 4.
 * COOLDOWN TESTS MOVE THE SERVER CLOCK WITH TICK, TWENTY TICKS TO A SECOND.
 */
package CalleMex.InvKits;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

import standin.StandInServer;

//LOADS THE PLUG-IN THROUGH THE STAND-IN SERVER AND READS WHAT IT PRINTS
class InvKitsTest {
	/**
	 * THE MAIN MENU AS PRINTED: FILLER PANES AT 0, 1, 7 AND 8 AND THE FIVE KIT ICONS AT 2 TO 6.
	 * THOSE ARE THE SLOT NUMBERS THE TESTS CLICK AS KIT.
	 */
	private static final String MENU = "Steve opens \"§7Kits\"\n"
			+ "  0: STAINED_GLASS_PANE x1 damage 15 name \" \"\n"
			+ "  1: STAINED_GLASS_PANE x1 damage 15 name \" \"\n"
			+ "  2: LEATHER_CHESTPLATE x1 name \"§eDefault\"\n"
			+ "  3: IRON_SWORD x1 name \"§eKnight\" flags [HIDE_ATTRIBUTES]\n"
			+ "  4: DIAMOND_CHESTPLATE x1 name \"§eTank\"\n"
			+ "  5: BOW x1 name \"§eBowmaster\"\n"
			+ "  6: FLINT_AND_STEEL x1 name \"§eFiremaster\"\n"
			+ "  7: STAINED_GLASS_PANE x1 damage 15 name \" \"\n"
			+ "  8: STAINED_GLASS_PANE x1 damage 15 name \" \"\n";
	/**
	 * KEPT SO RESTORE CAN PUT THE REAL CONSOLE OUTPUT BACK.
	 */
	private final PrintStream stdout = System.out;
	/**
	 * HOLDS EVERYTHING PRINTED DURING A TEST. RUN EMPTIES IT FIRST, SO IT RETURNS ONLY THE OUTPUT
	 * OF ITS OWN LINES.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;
	
	@BeforeEach
	void start() throws Exception {
		// MUST COME BEFORE THE SERVER IS BUILT, BECAUSE ITS CONSTRUCTOR ENABLES THE PLUG-IN AND
		// THE ENABLE LINE HAS TO LAND IN OUT.
		System.setOut(new PrintStream(out, true, UTF_8));
		server = new StandInServer();
	}
	
	@AfterEach
	void restore() {
		System.setOut(stdout);
	}
	
	/**
	 * RUNS THE LINES IN ORDER AND RETURNS ALL THEY PRINTED AS ONE STRING. FOR EXAMPLE, RUN("STEVE
	 * /INVKITS") RETURNS MENU.
	 */
	private String run(String... lines) {
		out.reset();
		for(String line : lines) {
			server.run(line);
		}
		return out.toString(UTF_8);
	}
	
	/**
	 * SLOT 4 IS THE CHOOSE BUTTON OF THE KIT WINDOW, SO THIS OPENS THE MENU, OPENS THE KIT AT SLOT
	 * KIT AND TRIES TO TAKE IT.
	 */
	private String choose(int kit) {
		return run("Steve /invkits", "Steve click " + kit, "Steve click 4");
	}
	
	/**
	 * THE REFUSAL LINE WITHOUT ITS NEWLINE, SO CALLERS MATCH IT WITH CONTAINS.
	 */
	private static String pleaseWait(int seconds) {
		return "[Steve] §6InvKits|§r §cPlease wait §e" + seconds + " §cseconds!";
	}
	
	@Test
	void enableAndDisableAreLogged() {
		// START ALREADY ENABLED THE PLUG-IN, SO OUT HOLDS ONLY THAT ONE LINE HERE.
		assertEquals("[Console] §6InvKits:§r §7Plugin --> §2enabled\n", out.toString(UTF_8));
		out.reset();
		server.stop();
		assertEquals("[Console] §6InvKits:§r §7Plugin --> §4disabled\n", out.toString(UTF_8));
	}
	
	@Test
	void commandOpensTheMenuForPlayersOnly() {
		assertEquals(MENU, run("Steve /invkits"));
		// A LINE WITH NO NAME IN FRONT IS SENT BY THE CONSOLE.
		assertEquals("[Console] §6InvKits|§r §cOnly players can use this command!\n", run("/invkits"));
	}
	
	@Test
	void kitOpensItsChooserAndBackReturns() {
		// CLICK 39 HITS THIS PAPER: 39 MINUS THE MENU'S 9 SLOTS IS SLOT 30 OF HIS OWN INVENTORY.
		server.player("Steve").getInventory().setItem(30, new ItemStack(Material.PAPER));
		run("Steve /invkits");
		//OUTSIDE THE WINDOW, AN UNNAMED ITEM OF HIS OWN AND A FILLER PANE OPEN NOTHING
		assertEquals("Steve's click on slot -999 was cancelled\nSteve's click on slot 39 was cancelled\nSteve's click on slot 0 was cancelled\n",
				run("Steve click -999", "Steve click 39", "Steve click 0"));
		// THE TANK ICON AT SLOT 4 CLOSES THE MENU BEFORE THE KIT WINDOW OPENS. THAT WINDOW HOLDS
		// THE EQUIP PAPER AT 0, CHOOSE AT 4 AND BACK AT 8.
		assertEquals("Steve closes \"§7Kits\"\n"
				+ "Steve opens \"§eTank\"\n"
				+ "  0: PAPER x1 name \"§5Equip\" lore [§5- Leather Armor, §5- Stone sword]\n"
				+ "  4: STAINED_CLAY x1 damage 13 name \"§2Choose\"\n"
				+ "  8: BARRIER x1 name \"§4Back\"\n"
				+ "Steve's click on slot 4 was cancelled\n", run("Steve click 4"));
		// BACK CLOSES THE KIT WINDOW AND REOPENS THE SAME MENU TEXT.
		assertEquals("Steve closes \"§eTank\"\n" + MENU + "Steve's click on slot 8 was cancelled\n", run("Steve click 8"));
	}
	
	@ParameterizedTest
	@CsvSource(delimiter = '|', value = {
		"2 | Default | helmet: LEATHER_HELMET x1 enchants {PROTECTION_ENVIRONMENTAL=1}; chestplate: LEATHER_CHESTPLATE x1 enchants {PROTECTION_ENVIRONMENTAL=1}; leggings: LEATHER_LEGGINGS x1 enchants {PROTECTION_ENVIRONMENTAL=1}; boots: LEATHER_BOOTS x1 enchants {PROTECTION_ENVIRONMENTAL=1}; 0: STONE_SWORD x1; 1: FISHING_ROD x1",
		"3 | Knight | helmet: CHAINMAIL_HELMET x1; chestplate: CHAINMAIL_CHESTPLATE x1; leggings: CHAINMAIL_LEGGINGS x1; boots: CHAINMAIL_BOOTS x1; 0: IRON_SWORD x1; 1: FISHING_ROD x1",
		"4 | Tank | helmet: CHAINMAIL_HELMET x1; chestplate: IRON_CHESTPLATE x1; leggings: CHAINMAIL_LEGGINGS x1; boots: CHAINMAIL_BOOTS x1; 0: STONE_SWORD x1; 1: FISHING_ROD x1",
		"5 | Bowmaster | helmet: CHAINMAIL_HELMET x1; chestplate: CHAINMAIL_CHESTPLATE x1; leggings: CHAINMAIL_LEGGINGS x1; boots: LEATHER_BOOTS x1; 0: WOOD_SWORD x1; 1: BOW x1; 2: FISHING_ROD x1; 8: ARROW x16",
		"6 | Firemaster | helmet: CHAINMAIL_HELMET x1; chestplate: CHAINMAIL_CHESTPLATE x1; leggings: CHAINMAIL_LEGGINGS x1; boots: CHAINMAIL_BOOTS x1; 0: STONE_SWORD x1; 1: FISHING_ROD x1; 2: FIREBALL x6"})
	void chooseClearsAndEquipsTheKit(int kit, String name, String inventory) {
		// AN ITEM OF HIS OWN, SO THE INVENTORY CHECK BELOW SHOWS THAT TAKING A KIT CLEARS SLOT 30.
		server.player("Steve").getInventory().setItem(30, new ItemStack(Material.PAPER));
		assertTrue(choose(kit).endsWith("Steve closes \"§e" + name + "\"\nSteve hears LEVEL_UP\nSteve's click on slot 4 was cancelled\n"));
		// EACH "; " IN THE CSV VALUE BECOMES A NEW INDENTED LINE. THE EXPECTED TEXT THEN MATCHES
		// THE PRINTED LISTING: ARMOUR FIRST, THEN THE FILLED SLOTS.
		assertEquals("Steve's inventory\n  " + inventory.replace("; ", "\n  ") + "\n", run("Steve inv"));
	}
	
	@ParameterizedTest
	@CsvSource({"2, 10", "3, 60", "4, 60", "5, 60", "6, 60"})
	void chooseAgainWaitsForItsOwnCooldown(int kit, int seconds) {
		choose(kit);
		// PUT BACK AFTER THE FIRST CHOICE CLEARED IT. THE CHECK BELOW THEN SHOWS THAT A REFUSED
		// CHOICE LEAVES THE INVENTORY AS IT WAS.
		server.player("Steve").getInventory().setItem(30, new ItemStack(Material.PAPER));
		String refused = choose(kit);
		assertTrue(refused.contains(pleaseWait(seconds)));
		assertFalse(refused.contains("LEVEL_UP"));
		assertTrue(run("Steve inv").contains("30: PAPER x1"));
		//ANOTHER KIT HAS ITS OWN COOLDOWN
		assertTrue(choose(kit == 2 ? 3 : 2).contains("LEVEL_UP"));
		// THIS IS ONE TICK SHORT OF THE COOLDOWN, E.G. 10 * 20 - 1 = 199 TICKS FOR KIT 2, SO ONE
		// SECOND IS STILL ASKED FOR. THE NEXT TICK ENDS THE COOLDOWN.
		server.tick(seconds * 20 - 1);
		assertTrue(choose(kit).contains(pleaseWait(1)));
		server.tick(1);
		assertTrue(choose(kit).contains("LEVEL_UP"));
	}
	
	@ParameterizedTest
	@ValueSource(ints = {2, 3, 4, 5, 6})
	void emptySlotPaperOrOwnItemInAChooserIsOnlyCancelled(int kit) {
		server.player("Steve").getInventory().setItem(30, new ItemStack(Material.PAPER));
		run("Steve /invkits", "Steve click " + kit);
		// IN THE KIT WINDOW, SLOT 1 IS EMPTY, SLOT 0 IS THE EQUIP PAPER AND SLOT 39 IS HIS OWN
		// PAPER. NONE OF THESE OPENS OR EQUIPS ANYTHING.
		assertEquals("Steve's click on slot 1 was cancelled\nSteve's click on slot 0 was cancelled\nSteve's click on slot 39 was cancelled\n",
				run("Steve click 1", "Steve click 0", "Steve click 39"));
	}
}
