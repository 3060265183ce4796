package org.bukkit;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;

/** Base of the plug-ins' tests: loads the plug-in of the test's class path and runs console lines. */
public abstract class ServerConsole {
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	protected final Server server = new Server();
	/** What enabling the plug-in printed. */
	protected String enabled;

	@Before
	public void load() throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server.load(getClass().getClassLoader());
		enabled = run();
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	/** Runs the lines and returns what was printed since the last run. */
	protected String run(String... lines) throws Exception {
		for (String line : lines) {
			server.console(line);
		}
		String printed = out.toString("UTF-8");
		out.reset();
		return printed;
	}
}
