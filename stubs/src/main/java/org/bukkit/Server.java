// Stands in for the Bukkit API: only what the Troll plugins call.
package org.bukkit;

import org.bukkit.entity.Player;

public interface Server {

    Player getPlayer(String name);
}
