//STAND-IN FOR A GAME SERVER: LOADS THE PLUG-IN THROUGH ITS PLUGIN.YML AND TAKES ONE ACTION A LINE
//FROM STANDARD INPUT, PRINTING WHAT THE CONSOLE AND EACH PLAYER WOULD SEE.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	public final PluginManager pluginManager = new PluginManager();
	public final CommandSender console = new CommandSender("Console");
	public final Map<String, PluginCommand> commands = new HashMap<>();
	public final List<BukkitRunnable> tasks = new ArrayList<>();
	public long ticks;
	private final Map<String, Player> players = new HashMap<>();
	private final Plugin plugin;
	
	//READS PLUGIN.YML, CREATES ITS MAIN CLASS, GIVES IT ITS COMMANDS AND ENABLES IT
	public StandInServer() throws ReflectiveOperationException {
		Bukkit.setServer(this);
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for(Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand());
		}
		plugin = (Plugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}
	
	//A PLAYER JOINS AT FIRST MENTION
	public Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}
	
	//ONE ACTION: "/CMD", "NAME /CMD", "NAME CLICK SLOT", "NAME INV" OR "TICK N"
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		String action = words.length > 1 ? words[1] : "";
		try {
			if(words[0].startsWith("/")) {
				command(console, words, 0);
			} else if(words[0].equals("tick") && words.length == 2) {
				tick(Long.parseLong(words[1]));
			} else if(action.startsWith("/")) {
				command(player(words[0]), words, 1);
			} else if(action.equals("click") && words.length == 3) {
				click(player(words[0]), Integer.parseInt(words[2]));
			} else if(action.equals("inv") && words.length == 2) {
				System.out.println(words[0] + "'s inventory" + player(words[0]).getInventory());
			} else if(!line.isBlank()) {
				System.out.println("Unknown action: " + line);
			}
		} catch(RuntimeException e) {
			System.out.println("Error in \"" + line + "\":");
			e.printStackTrace(System.out);
		}
	}
	
	private void command(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		PluginCommand command = commands.get(label.toLowerCase());
		if(command == null) {
			sender.sendMessage("Unknown command: /" + label);
		} else {
			command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
		}
	}
	
	private void click(Player player, int slot) {
		Inventory inv = player.getOpenInventory();
		if(inv == null) {
			System.out.println(player.getName() + " has no inventory open");
			return;
		}
		//SLOTS PAST THE OPEN INVENTORY ARE THE PLAYER'S OWN, -999 IS OUTSIDE THE WINDOW
		ItemStack item = slot == -999 ? null : slot < inv.getSize() ? inv.getItem(slot) : player.getInventory().getItem(slot - inv.getSize());
		InventoryClickEvent event = new InventoryClickEvent(player, inv, item);
		pluginManager.callEvent(event);
		System.out.println(player.getName() + "'s click on slot " + slot + (event.isCancelled() ? " was cancelled" : " went through"));
	}
	
	//20 TICKS A SECOND
	public void tick(long count) {
		// TIME MOVES ONLY WHEN TICK IS CALLED, WHERE A REAL SERVER TICKS ON ITS OWN TWENTY TIMES A
		// SECOND.
		for(long i = 0; i < count; i++) {
			ticks++;
			for(BukkitRunnable task : new ArrayList<>(tasks)) {
				if(!task.tick(ticks)) {
					tasks.remove(task);
				}
			}
		}
	}
	
	public void stop() {
		// ONLY ONDISABLE RUNS. THE PLUGIN'S TASKS AND LISTENERS STAY REGISTERED, WHEREAS BUKKIT
		// CANCELS A DISABLED PLUGIN'S TASKS.
		plugin.onDisable();
	}
	
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			server.run(line);
		}
		server.stop();
	}
}
