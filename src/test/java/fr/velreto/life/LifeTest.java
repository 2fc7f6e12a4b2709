package fr.velreto.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.Test;

public class LifeTest extends StandInTest {
	
	/**
	 * These are only the start of a show line, because show also appends the ban flag, so the
	 * tests compare with startsWith.
	 */
	private static final String CHILD = "alice: world WorldA, health 20.0, max health 20.0, effects [REGENERATION, SPEED]";
	private static final String ADULT = "alice: world WorldA, health 20.0, max health 25.0, effects [INCREASE_DAMAGE, DAMAGE_RESISTANCE]";
	private static final String OUTSIDE = "alice: world Other, health 20.0, max health 20.0, effects []";
	
	/**
	 * The setting may hold several lines joined by a newline, as the ban test passes two keys in
	 * one string.
	 */
	private void enable(final String setting) throws Exception {
		writeConfig("EnableUpdater: false", "Adult_Length: 1", "Old_Length: 1", "WorldsEnabled: [WorldA]", setting);
		run("world WorldA", "world Other", "world Nether", "enable");
	}
	
	@Test
	public void agingGoesThroughEveryStageToDeathThenRespawnMakesAChild() throws Exception {
		enable("Child_Length: 1");
		final List<String> events = new ArrayList<String>();
		Bukkit.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void onChange(final LifeStateChangeEvent event) {
				events.add(event.getPlayer() + " " + event.getState());
			}
		}, null);
		assertTrue(run("join alice WorldA", "show alice").startsWith("[alice] Say hello to the life !\n" + CHILD));
		assertTrue(run("wait 2", "show alice").startsWith("[alice] You are an adult now. Take your responsibilities.\n" + ADULT));
		assertTrue(run("wait 1", "show alice").startsWith("[alice] You are bored of the life...\nalice: world WorldA, health 15.0, max health 15.0, effects [SLOW, SLOW_DIGGING]"));
		assertTrue(run("wait 1", "show alice").startsWith("[alice] End of the life.\nalice: world WorldA, health 0.0, max health 15.0, effects []"));
		// No event is expected for the first CHILD stage, which comes with the join.
		assertEquals(Arrays.asList("alice ADULT", "alice OLD", "alice DEAD"), events);
		// A dead player who rejoins gets no greeting until respawn starts a new child, with the
		// time back at 0.
		assertEquals("", run("quit alice", "join alice WorldA"));
		assertTrue(run("respawn alice", "show alice").startsWith("[alice] Say hello to the life !\n" + CHILD));
		assertEquals(Integer.valueOf(0), MineLife.times.get("alice"));
	}
	
	@Test
	public void banAsDeathKicksAndBans() throws Exception {
		enable("Child_Length: 1\nBanAsDeath: true");
		assertTrue(run("join alice WorldA", "wait 4", "show alice").endsWith("alice was kicked: End of the life.\nalice: world WorldA, health 15.0, max health 15.0, effects [], banned true\n"));
		assertEquals("alice is banned.\n", run("join alice WorldA"));
	}
	
	@Test
	public void theLifeIsSavedOnQuitAndDisableAndComesBackOnJoin() throws Exception {
		enable("Child_Length: 5");
		run("join alice WorldA", "wait 2", "quit alice");
		// The saved entry is the stage, the seconds spent as a quoted string, and the reason for
		// the save.
		assertTrue(readConfig().contains("alice:\n  - CHILD\n  - '2'\n  - disconnected\n"));
		assertEquals(CHILD + ", banned false\n", run("disable", "enable", "join alice WorldA", "show alice"));
		assertEquals("bob: world Other, health 20.0, max health 20.0, effects [], banned false\n", run("join bob Other", "show bob"));
		run("wait 1", "disable");
		// The time resumed from the saved 2, so one more second gives 3.
		assertTrue(readConfig().contains("alice:\n  - CHILD\n  - '3'\n  - plugin_disabled\n"));
	}
	
	@Test
	public void leavingTheEnabledWorldsSavesTheLifeAndComingBackRestoresIt() throws Exception {
		enable("Child_Length: 1");
		run("join alice WorldA", "wait 2", "tp alice Other");
		assertTrue(readConfig().contains("alice:\n  - ADULT\n  - '2'\n  - world_changed\n"));
		assertTrue(run("show alice").startsWith(OUTSIDE));
		// Moving between two worlds that are both outside the list leaves the player as they are.
		assertTrue(run("tp alice Nether", "tp alice Other", "show alice").startsWith(OUTSIDE));
		assertTrue(run("tp alice WorldA", "show alice").startsWith(ADULT));
		// No second is counted while outside, so the time is still the 2 saved on leaving.
		assertEquals(Integer.valueOf(2), MineLife.times.get("alice"));
	}
	
	@Test
	public void lifeStateRules() {
		assertEquals(LifeState.ADULT, LifeState.fromName("ADULT"));
		// Names match whatever their case, and an unknown one gives null.
		assertEquals(LifeState.OLD, LifeState.fromName("old"));
		assertNull(LifeState.fromName("baby"));
		assertEquals(Arrays.asList(LifeState.ADULT, LifeState.OLD, LifeState.DEAD, LifeState.DEAD), Arrays.asList(LifeState.CHILD.getNext(), LifeState.ADULT.getNext(), LifeState.OLD.getNext(), LifeState.DEAD.getNext()));
		assertEquals(Arrays.asList(LifeState.NOTHING, LifeState.CHILD, LifeState.ADULT), Arrays.asList(LifeState.CHILD.getPrevious(), LifeState.ADULT.getPrevious(), LifeState.OLD.getPrevious()));
	}
	
}
