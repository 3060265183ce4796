/*
 * A server plugin that registers itself as its own event listener and adds six shaped crafting
 * recipes, each producing a renamed item, with enchantments on all but the last. A dropped emerald
 * named "Emerald Grenade" triggers an explosion three seconds later, but only for players with the
 * grenade permission. The buylevels command removes the emeralds a player is holding and adds one
 * experience level per emerald. GrenadeCounter is the only field, and only canThrowGrenade reads
 * it.
 */
package com.github.garrizo.emeralds2levels;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Emeralds2Levels extends JavaPlugin implements Listener {
	@Override
	public void onEnable(){
		getLogger().info("Emeralds2Levels has been enabled");
		PluginManager pm = getServer().getPluginManager();
		// Registering this same object lets its @EventHandler methods receive drop and interact
		// events; recipes are added right after.
		pm.registerEvents(this, this);
		insertRecipies();
	}
	 
	@Override
	public void onDisable() { 
		getLogger().info("Emeralds2Levels has been disabled");		
	}
	
	/**
	 * Bukkit's getItemMeta returns a copy, so the changed meta must be written back with
	 * setItemMeta. The stack passed in is returned, so the recipe code can ignore the result.
	 */
	public ItemStack setName(ItemStack stack, String name){
		ItemMeta meta = stack.getItemMeta();
		meta.setDisplayName(name);
		stack.setItemMeta(meta);
		return stack;
	}
	/**
	 * The drop handler compares this display name with "Emerald Grenade" to tell a grenade from a
	 * plain emerald.
	 */
	public String getName(ItemStack stack){
		ItemMeta meta = stack.getItemMeta();
		return meta.getDisplayName();
	}
	
	public void insertRecipies(){
		//Diamonds + flint & steel + emerald = emerald sword
		ItemStack DiamondSword = new ItemStack(Material.DIAMOND_SWORD, 1);
		setName(DiamondSword,"Emerald Sword");
		DiamondSword.addEnchantment(Enchantment.FIRE_ASPECT, 2);
		// This diamond sword gets the same display name as the iron sword below, so both appear as
		// Emerald Sword.
		ShapedRecipe DSword = new ShapedRecipe(DiamondSword);
		// Rows run top to bottom: flint and steel top-left, emerald top-right, diamonds down the
		// middle column and a stick at the bottom.
		DSword.shape("CAD", " A ", " B ");	
		DSword.setIngredient('A', Material.DIAMOND);
		DSword.setIngredient('B', Material.STICK);
		DSword.setIngredient('C', Material.FLINT_AND_STEEL);
		DSword.setIngredient('D', Material.EMERALD);
		getServer().addRecipe(DSword);
		
		//Emerald Sword
		ItemStack EmeraldSword = new ItemStack(Material.IRON_SWORD, 1);
		setName(EmeraldSword,"Emerald Sword");
		EmeraldSword.addEnchantment(Enchantment.DURABILITY, 2);
		EmeraldSword.addEnchantment(Enchantment.DAMAGE_ALL, 2);
		ShapedRecipe Sword = new ShapedRecipe(EmeraldSword);
		Sword.shape(" A ", " A ", " B ");		
		Sword.setIngredient('A', Material.EMERALD);
		Sword.setIngredient('B', Material.STICK);
		getServer().addRecipe(Sword);
		
		//Emerald Pick
		ItemStack EmeraldPick = new ItemStack(Material.IRON_PICKAXE, 1);
		setName(EmeraldPick,"Emerald Pick");
		EmeraldPick.addEnchantment(Enchantment.DURABILITY, 2);
		EmeraldPick.addEnchantment(Enchantment.DIG_SPEED, 2);
		ShapedRecipe Pick = new ShapedRecipe(EmeraldPick);
		Pick.shape("AAA", " B ", " B ");		
		Pick.setIngredient('A', Material.EMERALD);
		Pick.setIngredient('B', Material.STICK);
		getServer().addRecipe(Pick);
		
		//Emerald Axe
		ItemStack EmeraldAxe = new ItemStack(Material.IRON_AXE, 1);
		setName(EmeraldAxe,"Emerald Axe");
		EmeraldAxe.addEnchantment(Enchantment.DURABILITY, 2);
		EmeraldAxe.addEnchantment(Enchantment.DIG_SPEED, 2);
		ShapedRecipe Axe = new ShapedRecipe(EmeraldAxe);
		// The axe head sits in the right two columns, with the handle down the middle.
		Axe.shape(" AA", " BA", " B ");		
		Axe.setIngredient('A', Material.EMERALD);
		Axe.setIngredient('B', Material.STICK);
		getServer().addRecipe(Axe);
		
		//Emerald Spade
		ItemStack EmeraldSpade = new ItemStack(Material.IRON_SPADE, 1);
		setName(EmeraldSpade,"Emerald Spade");
		EmeraldSpade.addEnchantment(Enchantment.DURABILITY, 2);
		EmeraldSpade.addEnchantment(Enchantment.DIG_SPEED, 2);
		ShapedRecipe Spade = new ShapedRecipe(EmeraldSpade);
		// The spade uses only the middle column: one emerald over two sticks.
		Spade.shape(" A ", " B ", " B ");		
		Spade.setIngredient('A', Material.EMERALD);
		Spade.setIngredient('B', Material.STICK);
		getServer().addRecipe(Spade);
		
		//Emerald grenade
		ItemStack EmeraldGrenade = new ItemStack(Material.EMERALD, 1);
		setName(EmeraldGrenade,"Emerald Grenade");
		//Impossible durability value
		EmeraldGrenade.setDurability((short)-1);
		ShapedRecipe grenade = new ShapedRecipe(EmeraldGrenade);
		// Four emeralds surround one gunpowder (SULPHUR) in a plus shape, and the result is a
		// single emerald carrying the grenade name.
		grenade.shape(" A ", "ABA", " A ");
		grenade.setIngredient('A', Material.EMERALD);
		grenade.setIngredient('B', Material.SULPHUR);
		getServer().addRecipe(grenade);		
	}
	
	public int GrenadeCounter = 0;
	/**
	 * Returns true only while GrenadeCounter is zero.
	 */
	public boolean canThrowGrenade(){
		if(GrenadeCounter != 0){
			return false;
		}else{
			return true;
		}
	}
	
	@EventHandler(priority=EventPriority.HIGH)
	public void onPlayerDrop(PlayerDropItemEvent event){
		final Player player = event.getPlayer();
		final Item item = event.getItemDrop();
		ItemStack stack = item.getItemStack();
		//Throw EMERALD GRENADE
		if(item.getItemStack().getType() == Material.EMERALD && "Emerald Grenade".equals(getName(stack)) ){
			if(player.hasPermission("Emeralds2Levels.grenade")){
				player.sendMessage(ChatColor.GREEN + "You unclip your grenade and throw it down, better run!");
				// Nobody can pick the grenade up again before it goes off.
				item.setPickupDelay(Integer.MAX_VALUE);
				// The task runs on the main thread after 60 ticks, about three seconds at 20 ticks
				// per second. It reads the item's location at run time, so the blast happens where
				// the item came to rest.
				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
					public void run(){
						Location loc = item.getLocation();
						World world = loc.getWorld();
						TNTPrimed tnt = world.spawn(loc, TNTPrimed.class);
						// A fuse of zero ticks makes the spawned TNT explode right away, at the
						// grenade's position.
						tnt.setFuseTicks(0);
						//Clear the grenade. 
						item.getItemStack().setAmount(0);
						item.getItemStack().setType(Material.AIR);							
					}
				}, 60L);
			}
		}
	}
	
	@EventHandler(priority=EventPriority.HIGH)
	public void onPlayerInteract(PlayerInteractEvent event){
		event.getPlayer();
		Action action = event.getAction();
		if(action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK){
		}
	}
	
	//Converts the emeralds in your hand into levels
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
			// Other command names return false so the server can handle them, while every
			// buylevels path returns true.
			if(cmd.getName().equalsIgnoreCase("buylevels")){
		    if (!(sender instanceof Player)){
		      sender.sendMessage("You can't use this command in console!");
		      return true;
		    }
		    Player p = (Player)sender;
		    // A copy of the held stack is passed to removeItem, which takes up to that many
		    // matching emeralds from the inventory.
		    ItemStack hand = new ItemStack(p.getInventory().getItemInHand());
		    if(hand.getType() == Material.EMERALD){
		    	int count = hand.getAmount();
		    	// A stack reporting zero is refused before anything is removed or any level is
		    	// added.
		    	if(count == 0){
		    		p.sendMessage("You must have atleast one emerald in your hand!");
		    		return true;
		    	}
		    	World world = p.getLocation().getWorld();
		      p.getInventory().removeItem(hand);
		      p.sendMessage("Your emeralds begin to glow and turn to experience orbs.");
		      world.playEffect(p.getLocation(), Effect.POTION_BREAK, 1);
		      // Each emerald adds one level; for example, a player at level 5 holding 12 emeralds
		      // ends at level 17.
		      p.setLevel(p.getLevel() + count);
		      return true;
		    }
		    p.sendMessage("You must be holding emeralds in your hand!");
		    return true;
		}
		return false;
	}
}
