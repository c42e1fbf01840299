/*
 * Listener that only stores the plugin instance passed to it; it declares no event handlers.
 */
package me.evsano.lockedchestsurprise;

import org.bukkit.event.Listener;

public class LockedChestSurpriseBlockListener implements Listener {
    public LockedChestSurprise plugin;
    
    public LockedChestSurpriseBlockListener(final LockedChestSurprise instance) {
        this.plugin = instance;
    }
}
