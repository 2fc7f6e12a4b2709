/*
 * Checks a four-second day and two-second night on WorldA: each second adds 12000 / 4 = 3000 ticks
 * by day and 12000 / 2 = 6000 by night, and only players in WorldA see the sunset and sunrise
 * messages.
 */
package fr.velreto.life;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeControlTest extends StandInTest {
	
	@Test
	public void dayAndNightLastTheirLengthsAndAreAnnounced() throws Exception {
		writeConfig("EnableUpdater: false", "Day_Length: 4", "Night_Length: 2", "WorldsEnabled: [WorldA]");
		run("world WorldA", "world Other", "enable", "join alice WorldA", "join bob Other");
		assertEquals("WorldA: time 3000\n", run("wait 1", "time WorldA"));
		assertEquals("[alice] §1The Sun is setting...\nWorldA: time 12000\n", run("wait 3", "time WorldA"));
		assertEquals("WorldA: time 18000\n", run("wait 1", "time WorldA"));
		assertEquals("[alice] §eThe Sun rises...\nWorldA: time 0\n", run("wait 1", "time WorldA"));
	}
	
}
