/*
 * Tests a plug-in variant that has only the four iron tool recipes. It also opens a crafting
 * workbench when Steve right-clicks while holding a book, and adds a /transmutebook command beside
 * /buylevels. Both commands check the sender and the held item in the same way. Every test starts
 * from a freshly loaded server, as ServerConsole arranges.
 */
package com.github.garrizo.emeralds2levels;

import static org.junit.Assert.assertEquals;

import org.bukkit.ServerConsole;
import org.junit.Test;

public class Emeralds2LevelsTest extends ServerConsole {
	/**
	 * Each right-click with a book prints one workbench opening and one message.
	 */
	private static final String OPEN = "Steve opens a workbench\n[Steve] You open up your alchemical book to a transmutation guide.\n";
	private static final String NOT_HOLDING = "[Steve] You must be holding emeralds in your hand!\n";
	private static final String CONSOLE = "[console] You can't use this command in console!\n";

	@Test
	public void enableLogsAndAddsFourToolRecipes() throws Exception {
		assertEquals("[Emeralds2Levels] Emeralds2Levels has been enabled\n", enabled);
		String status = run("craft _ EMERALD _ _ EMERALD _ _ STICK _", "craft EMERALD EMERALD EMERALD _ STICK _ _ STICK _",
				"craft _ EMERALD EMERALD _ STICK EMERALD _ STICK _", "craft _ EMERALD _ _ STICK _ _ STICK _", "status");
		assertEquals("level 0\n"
				+ "slot 0: IRON_SWORD x1 \"Emerald Sword\" DURABILITY 2 DAMAGE_ALL 2\n"
				+ "slot 1: IRON_PICKAXE x1 \"Emerald Pick\" DURABILITY 2 DIG_SPEED 2\n"
				+ "slot 2: IRON_AXE x1 \"Emerald Axe\" DURABILITY 2 DIG_SPEED 2\n"
				+ "slot 3: IRON_SPADE x1 \"Emerald Spade\" DURABILITY 2 DIG_SPEED 2\n", status.substring(status.indexOf("level")));
		// The grenade shape and the flint-and-diamond sword shape both find no recipe here.
		assertEquals("no recipe matches\nno recipe matches\n", run("craft _ EMERALD _ EMERALD SULPHUR EMERALD _ EMERALD _",
				"craft FLINT_AND_STEEL DIAMOND EMERALD _ DIAMOND _ _ STICK _"));
	}

	@Test
	public void rightClickWithABookOpensAWorkbench() throws Exception {
		// The book goes into slot 0, which is held by default, and both right-click actions open a
		// workbench.
		assertEquals(OPEN + OPEN, run("give BOOK 1", "click RIGHT_CLICK_AIR", "click RIGHT_CLICK_BLOCK"));
	}

	@Test
	public void onlyARightClickWithABookOpensAWorkbench() throws Exception {
		// A left click does nothing, and after holding the empty slot 1 a right click does nothing
		// either.
		assertEquals("", run("give BOOK 1", "click LEFT_CLICK_AIR", "hold 1", "click RIGHT_CLICK_AIR"));
	}

	@Test
	public void transmuteBookTurnsAnEmeraldIntoABook() throws Exception {
		// One of the three emeralds is used up, leaving 2 in slot 0. The book is not similar to
		// anything in the inventory, so it takes the first empty slot, 1.
		assertEquals("[Steve] You clap your hands together and turn an emerald into a alchemical book.\nlevel 0\n"
				+ "slot 0: EMERALD x2\nslot 1: BOOK x1\n", run("give EMERALD 3", "/transmutebook", "status"));
	}

	@Test
	public void buyLevelsTurnsHeldEmeraldsIntoLevels() throws Exception {
		String glow = "[Steve] Your emeralds begin to glow and turn to experience orbs.\neffect POTION_BREAK at 0.0 64.0 0.0\n";
		// Each emerald adds one level: 4 and then 3 give 7.
		assertEquals(glow + glow + "level 7\n", run("give EMERALD 4", "/buylevels", "give EMERALD 3", "/buylevels", "status"));
	}

	@Test
	public void bothCommandsNeedAPlayerHoldingEmeralds() throws Exception {
		// Each command rejects the console with its own message.
		assertEquals(CONSOLE + CONSOLE, run("transmutebook", "buylevels"));
		// Slot 1 is held but the emeralds are in slot 0, so both commands find no emeralds in
		// hand.
		assertEquals(NOT_HOLDING + NOT_HOLDING, run("give EMERALD 2", "hold 1", "/transmutebook", "/buylevels"));
	}

	@Test
	public void disableLogs() throws Exception {
		assertEquals("[Emeralds2Levels] Emeralds2Levels has been disabled\n", run("stop"));
	}
}
