/*
 * Stops the plugin's own explosions from breaking blocks when land damage is off. It does this by
 * emptying the block list of any explosion event that has no source entity while the shared flag
 * is set.
 */
package me.evsano.lockedchestsurprise;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;

public class LockedChestSurpriseEntityListener implements Listener {
    public LockedChestSurprise plugin;
    
    public LockedChestSurpriseEntityListener(final LockedChestSurprise instance) {
        this.plugin = instance;
    }
    
    /**
     * Set and reset by the player listener around its createExplosion call; static so that
     * instance and this one share it.
     */
    public static boolean blockdamage = false;
    
    @EventHandler(priority = EventPriority.NORMAL)
    public void onEntityExplode(EntityExplodeEvent event) {
        // Only cancel block damage for the plugin's own explosion when land damage is disabled
        if (!plugin.getConfig().getBoolean("Options.Explosion.LandDamage")) {
            if (blockdamage) {
                if (event.getEntity() == null) {
                    event.blockList().clear();
                }
            }
        }
    }
}
