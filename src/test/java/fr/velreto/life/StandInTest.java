package fr.velreto.life;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.StandInServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the plugin through StandInServer, as the host joins it, and reads what is printed.
 */

public abstract class StandInTest {
	
	@Rule
	public final TemporaryFolder folder = new TemporaryFolder();
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;
	
	@Before
	public void start() throws Exception {
		// A default config.yml's update check asks this machine, which refuses it.
		System.setProperty("minelife.updater.host", "http://127.0.0.1:1");
		// MineLife keeps these maps in static fields, so they must be cleared or one test's
		// players leak into the next.
		MineLife.states.clear();
		MineLife.times.clear();
		// A new server also clears the shared worlds, players and managers.
		server = new StandInServer(folder.getRoot());
		// Everything printed from here on, the updater thread included, goes into out until stop.
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}
	
	@After
	public void stop() {
		System.setOut(console);
	}
	
	/**
	 * Runs console commands and gives what was printed since the last call.
	 */
	
	protected String run(final String... commands) throws Exception {
		for(final String command : commands) {
			server.run(command);
		}
		// Called with no commands, this only collects what other threads printed.
		final String printed = new String(out.toByteArray(), StandardCharsets.UTF_8);
		out.reset();
		return printed;
	}
	
	protected String readConfig() throws Exception {
		return new String(Files.readAllBytes(new File(folder.getRoot(), "MineLife/config.yml").toPath()), StandardCharsets.UTF_8);
	}
	
	protected void writeConfig(final String... lines) throws Exception {
		new File(folder.getRoot(), "MineLife").mkdirs();
		// Lines are joined with newlines, and the file has no final newline.
		Files.write(new File(folder.getRoot(), "MineLife/config.yml").toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
	}
	
}
