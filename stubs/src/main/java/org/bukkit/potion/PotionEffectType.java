// Stands in for the Bukkit API: only what the Troll plugins call.
package org.bukkit.potion;

/**
 * An enum here; the Bukkit PotionEffectType is not an enum.
 */
public enum PotionEffectType {
    BLINDNESS, WITHER, CONFUSION
}
