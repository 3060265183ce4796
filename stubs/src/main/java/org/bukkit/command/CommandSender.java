// Stand-in for the Bukkit server API: a message to a sender prints as [name] message.
package org.bukkit.command;

public class CommandSender {
	private final String name;

	public CommandSender(String name) { this.name = name; }

	public String getName() { return name; }

	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
