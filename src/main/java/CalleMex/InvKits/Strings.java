package CalleMex.InvKits;

/**
 * PR prefixes player messages, and PR_START prefixes the console enable and disable lines.
 */
public class Strings {
	//INVKITS LOGO
	public static final String PR = "§6InvKits|§r ";
	
	//INVKITS LOGO FOR ENABE/DISABLE
	public static final String PR_START = "§6InvKits:§r ";
}
