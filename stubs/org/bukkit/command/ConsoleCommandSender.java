/* Stand-in for the Bukkit server API: the console prints what it is sent. */
package org.bukkit.command;

public class ConsoleCommandSender {
	
	public void sendMessage(final String message) {
		System.out.println(message);
	}
	
}
