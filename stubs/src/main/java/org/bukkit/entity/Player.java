// Stands in for the Bukkit API: only what the Troll plugins call.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public interface Player extends CommandSender {

    boolean addPotionEffect(PotionEffect effect);

    void playSound(Location location, Sound sound, float volume, float pitch);

    Location getLocation();
}
