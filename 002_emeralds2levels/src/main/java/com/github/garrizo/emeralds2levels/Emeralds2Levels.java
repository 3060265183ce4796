/*
 * Turns emeralds into enchanted iron tools, experience levels and a book that opens a crafting
 * grid. On enable, the class registers itself as its own event listener and adds four shaped
 * recipes whose results are iron tools renamed and enchanted through setName. Two commands read
 * the stack in the sender's hand: transmutebook trades one emerald for a book, and buylevels
 * consumes the whole stack for one level per emerald. Right-clicking while holding a book then
 * opens a workbench where the emerald recipes can be crafted.
 */
package com.github.garrizo.emeralds2levels;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Emeralds2Levels extends JavaPlugin implements Listener {

	/**
	 * Listener registration and recipe insertion both happen here, so the book click and the tool
	 * recipes only work once the server has enabled the plugin.
	 */
	public void onEnable() {
		getLogger().info("Emeralds2Levels has been enabled");
		
		PluginManager pm = getServer().getPluginManager();
		
		pm.registerEvents(this, this);
		
		insertRecipies();
	}
	public void onDisable() {
		getLogger().info("Emeralds2Levels has been disabled");
	}
	/**
	 * Changes the given stack in place by writing its edited meta back, and returns that same
	 * stack so calls can be chained.
	 */
	public ItemStack setName(ItemStack is, String name) {
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(name);
		is.setItemMeta(im);
		return is;
	}
	/**
	 * Reads the display name from the stack's meta.
	 */
	public String getName(ItemStack is) {
		ItemMeta im = is.getItemMeta();
		return im.getDisplayName();
	}
	/**
	 * Each recipe uses 'A' for an emerald and 'B' for a stick, and each grid is three rows of
	 * three with spaces as empty slots.
	 */
	public void insertRecipies() {
		// Create the Emerald tools
		// Sword
        ItemStack EmeraldSword = new ItemStack(Material.IRON_SWORD, 1);
        setName(EmeraldSword, "Emerald Sword");
        EmeraldSword.addEnchantment(Enchantment.DURABILITY, 2);
        EmeraldSword.addEnchantment(Enchantment.DAMAGE_ALL, 2);
        // The recipe result is the renamed, enchanted sword, so crafting yields that exact item.
        ShapedRecipe Sword = new ShapedRecipe(EmeraldSword);
        Sword.shape(" A ", " A ", " B ");
        Sword.setIngredient('A', Material.EMERALD);
        Sword.setIngredient('B', Material.STICK);
        getServer().addRecipe(Sword);
        // Pickaxe
		ItemStack EmeraldPick = new ItemStack(Material.IRON_PICKAXE, 1);
		setName(EmeraldPick, "Emerald Pick");
		EmeraldPick.addEnchantment(Enchantment.DURABILITY, 2);
		EmeraldPick.addEnchantment(Enchantment.DIG_SPEED, 2);
        ShapedRecipe Pick = new ShapedRecipe(EmeraldPick);
        // Three emeralds across the top over two sticks, the usual pickaxe layout.
        Pick.shape("AAA", " B ", " B ");
        Pick.setIngredient('A', Material.EMERALD);
        Pick.setIngredient('B', Material.STICK);
        getServer().addRecipe(Pick);
        // Axe
		ItemStack EmeraldAxe = new ItemStack(Material.IRON_AXE, 1);
		setName(EmeraldAxe, "Emerald Axe");
		EmeraldAxe.addEnchantment(Enchantment.DURABILITY, 2);
		EmeraldAxe.addEnchantment(Enchantment.DIG_SPEED, 2);
        ShapedRecipe Axe = new ShapedRecipe(EmeraldAxe);
        // Emeralds fill the top-middle, top-right and middle-right slots, shaping an axe head
        // beside the stick handle.
        Axe.shape(" AA", " BA", " B ");
        Axe.setIngredient('A', Material.EMERALD);
        Axe.setIngredient('B', Material.STICK);
        getServer().addRecipe(Axe);
        // Spade
		ItemStack EmeraldSpade = new ItemStack(Material.IRON_SPADE, 1);
		setName(EmeraldSpade, "Emerald Spade");
		EmeraldSpade.addEnchantment(Enchantment.DURABILITY, 2);
		EmeraldSpade.addEnchantment(Enchantment.DIG_SPEED, 2);
        ShapedRecipe Spade = new ShapedRecipe(EmeraldSpade);
        // Unlike the sword, the spade takes one emerald over two sticks.
        Spade.shape(" A ", " B ", " B ");
        Spade.setIngredient('A', Material.EMERALD);
        Spade.setIngredient('B', Material.STICK);
        getServer().addRecipe(Spade);
	}
    @EventHandler(priority = EventPriority.HIGH)
    public void onPlayerInteract(PlayerInteractEvent event) 
	{
	    Player player = event.getPlayer();
	    Action action = event.getAction();

	    // Both air and block right-clicks count, so aiming at a block is not required.
	    if ((action == Action.RIGHT_CLICK_AIR) || (action == Action.RIGHT_CLICK_BLOCK)) {
	        if (player.getInventory().getItemInHand().getTypeId() == Material.BOOK.getId()) {
	            // The true flag forces the crafting view open even though no real workbench is at
	            // that spot.
	            player.openWorkbench(null, true);
				player.sendMessage("You open up your alchemical book to a transmutation guide.");				
	        }
	    }
	}
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Names are compared ignoring case, and a name matching neither command falls through to
        // the final false.
        if(cmd.getName().equalsIgnoreCase("transmutebook")) {
			if (!(sender instanceof Player)) { 
                sender.sendMessage("You can't use this command in console!"); 
            	return true;
			} else {
				final Player player = (Player) sender;
				// Works on a copy of the held stack, so the amount change below is made on a
				// further copy and not on the stack in hand.
				ItemStack hand = new ItemStack(player.getInventory().getItemInHand());
				if (hand.getType() == Material.EMERALD) {
					final int count = hand.getAmount();
					if (count >= 1) {
						player.sendMessage("You clap your hands together and turn an emerald into a alchemical book.");
						// One of the held emeralds, name and all, so a named one is taken too.
						final ItemStack emeralds = new ItemStack(hand);
						emeralds.setAmount(1);
						final ItemStack book = new ItemStack(Material.BOOK, 1);
				        player.getInventory().removeItem(emeralds);
				        player.getInventory().addItem(book);
						return true;
					} else { 
						player.sendMessage("You must have atleast one emerald in your hand!");
						return true; 
					}
				} else {
					player.sendMessage("You must be holding emeralds in your hand!"); 
					return true;
				}
			}
		}
        if(cmd.getName().equalsIgnoreCase("buylevels")) {
			if (!(sender instanceof Player)) { 
                sender.sendMessage("You can't use this command in console!"); 
            	return true;
			} else {
				final Player player = (Player) sender;
				// removeItem takes the full amount of this copy, so with 12 emeralds at level 5
				// all 12 go and the player ends at level 17.
				ItemStack hand = new ItemStack(player.getInventory().getItemInHand());
				if (hand.getType() == Material.EMERALD) {
					int count = hand.getAmount();
					if (count != 0) {
						final World world = player.getLocation().getWorld();
				        player.getInventory().removeItem(hand);
				        player.sendMessage("Your emeralds begin to glow and turn to experience orbs.");
				        world.playEffect(player.getLocation(), Effect.POTION_BREAK, 1);
						// Adds levels directly rather than experience points, so each emerald is
						// worth one full level whatever the current level.
						player.setLevel(player.getLevel() + count);
						return true;
					} else { 
						player.sendMessage("You must have atleast one emerald in your hand!");
						return true; 
					}
				} else {
					player.sendMessage("You must be holding emeralds in your hand!"); 
					return true;
				}
			}
		}
		// False tells the server the command was not handled here.
		return false;
    }

}
