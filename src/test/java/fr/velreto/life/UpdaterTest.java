/*
 * Runs the update check against a local HTTP server that lists two files, with the newest last,
 * and serves any other path as the jar. The tests then check whether the plugin downloads that jar
 * into the update folder.
 */
package fr.velreto.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

public class UpdaterTest extends StandInTest {
	
	private HttpServer http;
	
	@After
	public void stopHttp() {
		http.stop(0);
	}
	
	/**
	 * Serves a files list whose newest file has the version given, then enables the plugin.
	 */
	
	private String check(final String version) throws Exception {
		// Port 0 lets the system pick a free port, which the next line reads back.
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		final String host = "http://127.0.0.1:" + http.getAddress().getPort();
		final byte[] files = ("[{\"name\":\"MineLife v0.9\"},{\"name\":\"MineLife v" + version + "\",\"downloadUrl\":\"" + host + "/new.jar\"}]").getBytes(StandardCharsets.UTF_8);
		http.createContext("/", exchange -> {
			// Only the list request for project id 69728 gets the JSON, and the download URL gets
			// the jar bytes.
			final byte[] body = exchange.getRequestURI().toString().equals("/servermods/files?projectIds=69728") ? files : "new jar".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		http.start();
		System.setProperty("minelife.updater.host", host);
		// EnableUpdater is left out, so the check depends on its default.
		writeConfig("WorldsEnabled: []");
		String console = run("enable");
		// The check runs on its own thread, so the console is drained every 100 ms for up to about
		// ten seconds until a result appears.
		for(int wait = 0; wait < 100 && !console.contains("downloaded") && !console.contains("up to date"); wait++) {
			Thread.sleep(100);
			console += run();
		}
		return console;
	}
	
	@Test
	public void aNewerVersionIsDownloadedIntoTheUpdateFolder() throws Exception {
		assertTrue(check("1.0.1").contains("[MineLife] The version 1.0.1 was downloaded to "));
		assertEquals("new jar", new String(Files.readAllBytes(new File(folder.getRoot(), "update/MineLife.jar").toPath()), StandardCharsets.UTF_8));
	}
	
	@Test
	public void theSameVersionDownloadsNothing() throws Exception {
		assertTrue(check("1.0").contains("[MineLife] The plugin is up to date."));
		// The update folder is only created once a newer version is found.
		assertFalse(new File(folder.getRoot(), "update").exists());
	}
	
}
