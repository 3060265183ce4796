/*
 * Bukkit plugin that turns the emerald stack a player holds into experience levels through the
 * buylevels command, one level per emerald, and logs when it is enabled and disabled.
 */
package com.github.garrizo.emeralds2levels;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public final class Emeralds2Levels extends JavaPlugin {

    @Override
    public void onEnable() {
        getLogger().info("Emeralds2Levels has been enabled");

    }

    @Override
    public void onDisable() {
        getLogger().info("Emeralds2Levels has been disabled");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only buylevels is handled here; any other command falls through to return false.
        if (cmd.getName().equalsIgnoreCase("buylevels")) {
            // Only a player has an inventory and levels to change, so other senders are turned
            // away.
            if (!(sender instanceof Player)) {
                sender.sendMessage( "You can't use this command in console!");
                return true;
            }

            Player player = (Player) sender;
            ItemStack hand = new ItemStack(player.getInventory().getItemInHand());

            if (hand.getType() == Material.EMERALD) {
                // The held stack's size sets both how many emeralds are removed and how many
                // levels are added; for example, 12 emeralds raise level 5 to 17.
                int count = hand.getAmount();

                if (count != 0) {
                    // Matching emeralds are removed before the levels are granted.
                    player.getInventory().removeItem(hand);
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&2Your emeralds begin to glow and magically turn to experience orbs."));

                    //add levels here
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
        // Returning false tells Bukkit the command was not handled here.
        return false;
    }
}
