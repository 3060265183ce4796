/*
 * Tests a plug-in variant that offers only /buylevels and logs its enabling and disabling.
 */
package com.github.garrizo.emeralds2levels;

import static org.junit.Assert.assertEquals;

import org.bukkit.ServerConsole;
import org.junit.Test;

public class Emeralds2LevelsTest extends ServerConsole {
	@Test
	public void enableAndDisableLog() throws Exception {
		assertEquals("[Emeralds2Levels] Emeralds2Levels has been enabled\n", enabled);
		assertEquals("[Emeralds2Levels] Emeralds2Levels has been disabled\n", run("stop"));
	}

	@Test
	public void buyLevelsTurnsHeldEmeraldsIntoLevels() throws Exception {
		// The message starts with the colour code 2, and no effect line follows it.
		String glow = "[Steve] \u00a72Your emeralds begin to glow and magically turn to experience orbs.\n";
		assertEquals(glow + glow + "level 7\n", run("give EMERALD 4", "/buylevels", "give EMERALD 3", "/buylevels", "status"));
	}

	@Test
	public void buyLevelsNeedsAPlayerHoldingEmeralds() throws Exception {
		assertEquals("[console] You can't use this command in console!\n", run("buylevels"));
		assertEquals("[Steve] You must be holding emeralds in your hand!\n", run("give EMERALD 2", "hold 1", "/buylevels"));
		// transmutebook is not a command in this plugin.yml, so Server.dispatch answers Unknown
		// command.
		assertEquals("[Steve] Unknown command\n", run("/transmutebook"));
	}
}
