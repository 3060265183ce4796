/*
 * Stand-in for the Bukkit server API's Server and for a Minecraft server: it loads one plug-in jar
 * as a server does, then lets its one player, Steve, act from console lines (see README.md).
 */
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<ShapedRecipe> recipes = new ArrayList<ShapedRecipe>();
	private final World world = new World();
	private final Player player = new Player("Steve", new Location(world, 0, 64, 0));
	private final CommandSender console = new CommandSender("console");
	private JavaPlugin plugin;
	private Map<String, Object> commands;
	private Item dropped;

	public PluginManager getPluginManager() { return pluginManager; }

	public BukkitScheduler getScheduler() { return scheduler; }

	/**
	 * Returns nothing, unlike Bukkit's Server.addRecipe, which returns a boolean saying whether
	 * the recipe was added.
	 */
	public void addRecipe(ShapedRecipe recipe) { recipes.add(recipe); }

	/** Reads plugin.yml through the loader, creates the main class it names and enables it. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		commands = (Map<String, Object>) description.get("commands");
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, (String) description.get("name"));
		plugin.onEnable();
	}

	/** Runs one console line; false once the server has stopped. */
	public boolean console(String line) throws Exception {
		String[] words = line.trim().split(" +");
		PlayerInventory inventory = player.getInventory();
		switch (words[0]) {
		case "give":
			inventory.addItem(new ItemStack(Material.valueOf(words[1]), Integer.parseInt(words[2])));
			break;
		case "hold":
			inventory.setHeldItemSlot(Integer.parseInt(words[1]));
			break;
		case "op":
			player.setOp(true);
			break;
		case "craft":
			Material[] grid = new Material[9];
			for (int i = 0; i < 9; i++) {
				grid[i] = words[i + 1].equals("_") ? null : Material.valueOf(words[i + 1]);
			}
			craft(grid);
			break;
		case "drop":
			ItemStack stack = inventory.getItemInHand();
			if (stack.getType() != Material.AIR) {
				inventory.setItemInHand(null);
				System.out.println("Steve drops " + stack);
				// Cancellation is never checked, so the stack always leaves the hand. In Bukkit,
				// cancelling this event keeps the item with the player.
				pluginManager.callEvent(new PlayerDropItemEvent(player, dropped = new Item(stack, player.getLocation())));
			}
			break;
		case "pickup":
			if (dropped != null && dropped.getPickupDelay() <= 0) {
				inventory.addItem(new ItemStack(dropped.getItemStack()));
				System.out.println("Steve picks up " + dropped.getItemStack());
				dropped = null;
			}
			break;
		case "click":
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(words[1])));
			break;
		case "wait":
			for (int i = Integer.parseInt(words[1]); i > 0; i--) {
				scheduler.tick();
				world.tick();
				if (dropped != null) {
					dropped.setPickupDelay(dropped.getPickupDelay() - 1);
				}
			}
			break;
		case "status":
			System.out.println("level " + player.getLevel());
			for (int i = 0; i < 36; i++) {
				if (inventory.getItem(i) != null) {
					System.out.println("slot " + i + ": " + inventory.getItem(i));
				}
			}
			break;
		case "stop":
			plugin.onDisable();
			return false;
		default:
			boolean fromPlayer = words[0].startsWith("/");
			dispatch(fromPlayer ? player : console, words[0].substring(fromPlayer ? 1 : 0), Arrays.copyOfRange(words, 1, words.length));
		}
		return true;
	}

	private void craft(Material[] grid) {
		for (ShapedRecipe recipe : recipes) {
			if (recipe.matches(grid)) {
				ItemStack result = new ItemStack(recipe.getResult());
				player.getInventory().addItem(result);
				System.out.println("Steve crafts " + result);
				return;
			}
		}
		System.out.println("no recipe matches");
	}

	private void dispatch(CommandSender sender, String label, String[] args) {
		if (commands.containsKey(label)) {
			// The boolean that onCommand returns is ignored, unlike Bukkit, where false makes the
			// server send the command's usage text.
			plugin.onCommand(sender, new Command(label), label, args);
		} else {
			sender.sendMessage("Unknown command");
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader()));
		Scanner in = new Scanner(System.in);
		while (server.console(in.hasNextLine() ? in.nextLine() : "stop")) {
		}
	}
}
