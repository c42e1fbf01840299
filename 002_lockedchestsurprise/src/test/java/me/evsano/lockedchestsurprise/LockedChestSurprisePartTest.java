/*
 * Checks that part 002, with Smoke enabled, plays SMOKE with data 4 and radius 10 at the chest.
 */
package me.evsano.lockedchestsurprise;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** What only part 002 does. */
public class LockedChestSurprisePartTest {
	@Test
	public void smokeShowsAtTheChest() throws Exception {
		assertTrue(LockedChestSurpriseTest.click("Options:\n  Smoke:\n    Enabled: true\n", "").contains("Effect SMOKE (4) within 10 at 0, 64, 0\n"));
	}
}
