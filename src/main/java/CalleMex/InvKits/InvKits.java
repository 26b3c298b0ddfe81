package CalleMex.InvKits;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class InvKits extends JavaPlugin{

	//DEFINE INSTANCE
	private static InvKits instance;
	
	/**
	 * The instance is set before the listener is registered, because the listener's cooldown
	 * timers schedule themselves through getInstance.
	 */
	@Override
	public void onEnable() {
		//REGISTER INSTANCE
		instance = this;
		
		//REGISTER COMMAND
		getCommand("invkits").setExecutor(new CommandsInvKits());
		
		//REGISTER EVENT
		Bukkit.getPluginManager().registerEvents(new ListenerInventoryClick(), this);
		
		//CONSOLE LOG ENABLED
		Bukkit.getConsoleSender().sendMessage(Strings.PR_START + "§7Plugin --> §2enabled");
	}
	
	@Override
	public void onDisable() {
		//CONSOLE LOG DISBLED
		Bukkit.getConsoleSender().sendMessage(Strings.PR_START + "§7Plugin --> §4disabled");
	}
	
	//RETURN INSTANCE
	public static InvKits getInstance() {
		// This is null until onEnable has run.
		return instance;
	}
}
