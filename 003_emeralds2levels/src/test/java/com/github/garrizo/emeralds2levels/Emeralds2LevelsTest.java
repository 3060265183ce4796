package com.github.garrizo.emeralds2levels;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Emeralds2LevelsTest {
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Server server = new Server();

	@Before
	public void load() throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server.load(getClass().getClassLoader());
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.console(line);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void enableAndDisableLog() throws Exception {
		assertEquals("[Emeralds2Levels] Emeralds2Levels has been enabled\n", out.toString("UTF-8"));
		assertEquals("[Emeralds2Levels] Emeralds2Levels has been disabled\n", run("stop"));
	}

	@Test
	public void buyLevelsTurnsHeldEmeraldsIntoLevels() throws Exception {
		String glow = "[Steve] \u00a72Your emeralds begin to glow and magically turn to experience orbs.\n";
		assertEquals(glow + glow + "level 7\n", run("give EMERALD 4", "/buylevels", "give EMERALD 3", "/buylevels", "status"));
	}

	@Test
	public void buyLevelsNeedsAPlayerHoldingEmeralds() throws Exception {
		assertEquals("[console] You can't use this command in console!\n", run("buylevels"));
		assertEquals("[Steve] You must be holding emeralds in your hand!\n", run("give EMERALD 2", "hold 1", "/buylevels"));
		assertEquals("[Steve] Unknown command\n", run("/transmutebook"));
	}
}
