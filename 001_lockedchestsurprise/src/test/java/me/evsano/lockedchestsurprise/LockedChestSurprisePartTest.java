/*
 * Checks behaviour that only part 001's plugin has. A locked chest's fade event must be cancelled
 * while a stone block's fade is not. Turning lightning off while EffectOnly keeps its default must
 * log a message through the "Minecraft" logger and leave lightning out of the printed run. Both
 * tests use the shared server, world and chest that LockedChestSurpriseTest.enable fills in.
 */
package me.evsano.lockedchestsurprise;

import static me.evsano.lockedchestsurprise.LockedChestSurpriseTest.chest;
import static me.evsano.lockedchestsurprise.LockedChestSurpriseTest.server;
import static me.evsano.lockedchestsurprise.LockedChestSurpriseTest.world;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.event.block.BlockFadeEvent;
import org.junit.Test;

/** What only part 001 does. */
public class LockedChestSurprisePartTest {
	@Test
	public void onlyALockedChestsFadeIsCancelled() throws Exception {
		// A null config makes run delete config.yml, so the plugin enables on its defaults; the
		// printed output is thrown away.
		LockedChestSurpriseTest.run(null, LockedChestSurpriseTest::enable);
		// (1, 64, 0) is one of the stone blocks Example.chest lays around the chest at x 0.
		final BlockFadeEvent chestFade = new BlockFadeEvent(chest), stoneFade = new BlockFadeEvent(world.getBlockAt(1, 64, 0));
		server.getPluginManager().callEvent(chestFade);
		server.getPluginManager().callEvent(stoneFade);
		assertTrue(chestFade.isCancelled());
		assertFalse(stoneFade.isCancelled());
	}

	@Test
	public void lightningOffWithEffectOnlyOnIsLogged() throws Exception {
		final List<String> logged = new ArrayList<>();
		final Handler handler = new Handler() {
			@Override
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
			}

			@Override
			public void flush() {}

			@Override
			public void close() {}
		};
		final Logger log = Logger.getLogger("Minecraft");
		log.addHandler(handler);
		// Only Lightning.Enable is set to false, so EffectOnly keeps its default of true; the
		// empty flag gives Alex no bypass permission.
		final String out = LockedChestSurpriseTest.click("Options:\n  Lightning:\n    Enable: false\n", "");
		log.removeHandler(handler);
		// The list's toString joins every captured message, so the check finds the text in any of
		// them.
		assertTrue(logged.toString().contains("EffectOnly is disabled"));
		assertFalse(out.contains("Lightning"));
	}
}
