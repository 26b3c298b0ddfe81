package CalleMex.InvKits;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandsInvKits implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		//IF SENDER A PLAYER
		if(sender instanceof Player) {
			//OPEN MAIN INV
			Utils.openInventory((Player) sender);
		} else {
			//ONLY PLAYERS HAVE AN INVENTORY
			sender.sendMessage(Strings.PR + "§cOnly players can use this command!");
		}
		return true;
	}
}
