package fr.velreto.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EnableTest extends StandInTest {
	
	@Test
	public void firstStartWritesTheDefaultsAndEditedValuesWinOnTheNext() throws Exception {
		// The test expects the default world list to name a WorldC that this server lacks, and no
		// message about WorldA.
		final String console = run("world WorldA", "world WorldB false", "enable");
		assertTrue(console.contains("The world 'WorldC' was not found !"));
		assertFalse(console.contains("'WorldA'"));
		String config = readConfig();
		assertTrue(config.startsWith("# ####"));
		assertTrue(config.contains("Child_Length: 2592000\n"));
		assertTrue(config.contains("Night_Message: §1The Sun is setting...\n"));
		run("disable");
		writeConfig("EnableUpdater: false", "Day_Length: 4", "Night_Length: 2", "Child_MaxHealth: 30", "WorldsEnabled: [WorldA, WorldB]");
		run("enable", "join alice WorldA", "wait 1");
		// WorldB's doDaylightCycle is false, so it gets no TimeControl task.
		final String times = run("time WorldA", "time WorldB");
		// One second into a four-second day is 1 * 12000 / 4 = 3000 ticks.
		assertTrue(times.contains("WorldA: time 3000\nWorldB: time 0\n"));
		assertTrue(run("show alice").contains("max health 30.0"));
		config = readConfig();
		assertTrue(config.contains("WorldsEnabled:\n- WorldA\n- WorldB\nDay_Length: 4\n"));
		// The REGENERATION list was absent from the edited file, so it comes back exactly once
		// from its default.
		assertEquals(1, config.split("- REGENERATION").length - 1);
	}
	
}
