/*
 * Implements a Bukkit plugin whose troll command blinds, withers and confuses a player, plays a
 * wither death sound to them and tells them they were trolled. onCommand branches on the sender: a
 * player with no argument targets themselves, while a player or the console naming someone targets
 * that online player. Failures go to the player's chat or, for the console, to the server log.
 */
package me.dralalix;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Troll extends JavaPlugin {

    /**
     * Shared server logger, used for enable and disable notices and for console replies, since the
     * console branch never messages the sender.
     */
    static final Logger log = Bukkit.getLogger();

    @Override
    public void onDisable() {
        log.info("Troll wurde deaktiviert!");
    }

    @Override
    public void onEnable() {
        log.info("Troll wurde aktiviert!");
    }

    /**
     * Returning true marks the command handled; false lets Bukkit show the command's usage text.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if(cmd.getName().equalsIgnoreCase("troll")) {
            Player pl = null;

            if(sender instanceof Player) {
                pl = Bukkit.getServer().getPlayer(sender.getName());
                // With a name argument the named player is targeted instead of the sender, and
                // extra arguments are ignored.
                if(args.length > 0) {
                    if(Bukkit.getServer().getPlayer(args[0]) != null) {
                        // Durations are in ticks at 20 per second, so blindness 500 lasts 25 s,
                        // wither 60 lasts 3 s and confusion 320 lasts 16 s; amplifier 10 means
                        // effect level 11.
                        Bukkit.getServer().getPlayer(args[0]).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 500, 10));
                        Bukkit.getServer().getPlayer(args[0]).addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 60, 10));
                        Bukkit.getServer().getPlayer(args[0]).addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 320, 10));
                        Bukkit.getServer().getPlayer(args[0]).playSound(Bukkit.getServer().getPlayer(args[0]).getLocation(), Sound.WITHER_DEATH, 1000, 1);
                        log.log(Level.INFO, "{0} wurde getrollt!", args[0]);
                        Bukkit.getServer().getPlayer(args[0]).sendMessage("§2Du wurdest getrollt!");
                    } else {
                        pl.sendMessage("§4Spieler konnte nicht gefunden werden!");
                    }
                    // Returning here stops the self-troll below from also running on the sender.
                    return true;
                }
                // Self-targeted blindness uses amplifier 1, unlike the 10 used for a named target.
                pl.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 500, 1));
                pl.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 60, 10));
                pl.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 320, 10));
                pl.playSound(pl.getLocation(), Sound.WITHER_DEATH, 1000, 1);
                pl.sendMessage("§2Du wurdest getrollt!");
                return true;
            } else {
                // The console has no self to target, so a name is required.
                if(args.length < 1) {
                    log.info("Bitte gib einen Spielername an!");
                    return true;
                }

                if(Bukkit.getServer().getPlayer(args[0]) != null) {
                    Bukkit.getServer().getPlayer(args[0]).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 500, 10));
                    Bukkit.getServer().getPlayer(args[0]).addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 60, 10));
                    Bukkit.getServer().getPlayer(args[0]).addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 320, 10));
                    Bukkit.getServer().getPlayer(args[0]).playSound(Bukkit.getServer().getPlayer(args[0]).getLocation(), Sound.WITHER_DEATH, 1000, 1);
                    log.log(Level.INFO, "{0} wurde getrollt!", args[0]);
                    Bukkit.getServer().getPlayer(args[0]).sendMessage("§2Du wurdest getrollt!");
                } else {
                    log.info("Spieler konnte nicht gefunden werden!");
                }
                return true;
            }
        }
        // Any other command name falls through to false.
        return false;
    }
}
