// Stands in for the Bukkit API: only what the Troll plugins call.
package org.bukkit;

public enum Sound {
    WITHER_DEATH
}
