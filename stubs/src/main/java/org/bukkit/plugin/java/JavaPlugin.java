// Stand-in for the Bukkit server API: the server creates the plug-in's main class, then hands itself to init.
package org.bukkit.plugin.java;

import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {
	private Server server;
	private Logger logger;

	public void init(Server server, String name) {
		this.server = server;
		logger = new Logger(name, null) {
			@Override
			public void log(LogRecord record) { System.out.println("[" + getName() + "] " + record.getMessage()); }
		};
	}

	public Server getServer() { return server; }

	public Logger getLogger() { return logger; }

	public void onEnable() {}

	public void onDisable() {}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
