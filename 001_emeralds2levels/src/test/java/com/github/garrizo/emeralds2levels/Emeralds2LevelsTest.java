/*
 * Tests the emerald plug-in through ServerConsole, which loads it from the test class path before
 * each test, keeps what enabling printed in enabled and turns console lines into the text they
 * print. A craft line gives the nine grid cells row by row, with _ for an empty cell. A leading
 * slash makes Steve send a command; without it the console sends it. JUnit makes a new test
 * object, and so a new Server, for each test, so inventory, level, op status and ticks start empty
 * every time.
 */
package com.github.garrizo.emeralds2levels;

import static org.junit.Assert.assertEquals;

import org.bukkit.Material;
import org.bukkit.ServerConsole;
import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.junit.Test;

public class Emeralds2LevelsTest extends ServerConsole {
	/**
	 * Read as three rows: _ EMERALD _, then EMERALD SULPHUR EMERALD, then _ EMERALD _.
	 */
	private static final String GRENADE = "craft _ EMERALD _ EMERALD SULPHUR EMERALD _ EMERALD _";

	@Test
	public void enableLogsAndAddsSixRecipes() throws Exception {
		assertEquals("[Emeralds2Levels] Emeralds2Levels has been enabled\n", enabled);
		// Every result differs in type, name or enchantments, so addItem finds nothing similar and
		// puts each one in the next empty slot; slot order therefore follows craft order.
		String status = run("craft FLINT_AND_STEEL DIAMOND EMERALD _ DIAMOND _ _ STICK _",
				"craft _ EMERALD _ _ EMERALD _ _ STICK _", "craft EMERALD EMERALD EMERALD _ STICK _ _ STICK _",
				"craft _ EMERALD EMERALD _ STICK EMERALD _ STICK _", "craft _ EMERALD _ _ STICK _ _ STICK _", GRENADE,
				"status");
		// Cutting at "level" drops the "Steve crafts" lines that craft printed before status.
		assertEquals("level 0\n"
				+ "slot 0: DIAMOND_SWORD x1 \"Emerald Sword\" FIRE_ASPECT 2\n"
				+ "slot 1: IRON_SWORD x1 \"Emerald Sword\" DURABILITY 2 DAMAGE_ALL 2\n"
				+ "slot 2: IRON_PICKAXE x1 \"Emerald Pick\" DURABILITY 2 DIG_SPEED 2\n"
				+ "slot 3: IRON_AXE x1 \"Emerald Axe\" DURABILITY 2 DIG_SPEED 2\n"
				+ "slot 4: IRON_SPADE x1 \"Emerald Spade\" DURABILITY 2 DIG_SPEED 2\n"
				+ "slot 5: EMERALD x1 \"Emerald Grenade\" durability -1\n", status.substring(status.indexOf("level")));
		// This is the axe shape mirrored left to right. The stub's ShapedRecipe compares all nine
		// cells in place, so a mirrored shape matches nothing.
		assertEquals("no recipe matches\n", run("craft EMERALD EMERALD _ EMERALD STICK _ _ STICK _"));
	}

	@Test
	public void droppedGrenadeExplodesSixtyTicksLater() throws Exception {
		// A one-element array lets the anonymous listener hand back the Item, because a local it
		// captures must be effectively final.
		final Item[] dropped = new Item[1];
		// The listener gets the same Item object that Server.console created for the drop, so the
		// asserts below see whatever the plug-in did to its stack.
		server.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void onDrop(PlayerDropItemEvent event) {
				dropped[0] = event.getItemDrop();
			}
		}, null);
		// Steve is made op first, because a grenade dropped by a non-op does not explode.
		run("op", GRENADE);
		assertEquals("Steve drops EMERALD x1 \"Emerald Grenade\" durability -1\n"
				+ "[Steve] \u00a7aYou unclip your grenade and throw it down, better run!\n", run("drop", "wait 59"));
		// On the 60th tick, Server runs the scheduler before World.tick, and TNTPrimed explodes
		// once its decremented fuse reaches 0 or below. So spawn and explosion fall in the same
		// tick only if the fuse was set to 1 or less.
		assertEquals("spawned TNTPrimed at 0.0 64.0 0.0\nTNT explodes at 0.0 64.0 0.0\n", run("wait 1"));
		// The stack on the ground has been emptied to AIR, amount 0, so a pickup would give
		// nothing.
		assertEquals(Material.AIR, dropped[0].getItemStack().getType());
		assertEquals(0, dropped[0].getItemStack().getAmount());
	}

	@Test
	public void onlyAnOpsGrenadeExplodes() throws Exception {
		run(GRENADE);
		// The same drop and wait as above, but without op: only the drop line prints.
		assertEquals("Steve drops EMERALD x1 \"Emerald Grenade\" durability -1\n", run("drop", "wait 60"));
		// The grenade left slot 0 empty, so the given emerald lands in the held slot. As an
		// unnamed emerald it does not explode, even for an op.
		assertEquals("Steve drops EMERALD x1\n", run("op", "give EMERALD 1", "drop", "wait 60"));
	}

	@Test
	public void buyLevelsTurnsHeldEmeraldsIntoLevels() throws Exception {
		String glow = "[Steve] Your emeralds begin to glow and turn to experience orbs.\neffect POTION_BREAK at 0.0 64.0 0.0\n";
		// 4 emeralds and then 3 give level 7, so each emerald adds one level, on top of the level
		// already reached.
		assertEquals(glow + glow + "level 7\n", run("give EMERALD 4", "/buylevels", "give EMERALD 3", "/buylevels", "status"));
	}

	@Test
	public void buyLevelsNeedsAPlayerHoldingEmeralds() throws Exception {
		// Without a slash the console sends the command.
		assertEquals("[console] You can't use this command in console!\n", run("buylevels"));
		// Two emeralds go to slot 0 while slot 1 is held, so the hand is empty AIR.
		assertEquals("[Steve] You must be holding emeralds in your hand!\n", run("give EMERALD 2", "hold 1", "/buylevels"));
	}

	@Test
	public void disableLogs() throws Exception {
		// stop calls onDisable and ends the server loop.
		assertEquals("[Emeralds2Levels] Emeralds2Levels has been disabled\n", run("stop"));
	}
}
