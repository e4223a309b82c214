/*
 * Handles a permission-gated "troll" command. The command gives a named online player, or the
 * sending player, blindness, wither and nausea effects, plays the wither death sound to them and
 * messages both sides. Only onCommand does work, and the enable and disable hooks just log.
 * Console senders must name a target, while player senders fall back to themselves when no name is
 * given. Each step looks the target up by name through the server instead of holding a reference.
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

public class Troll_eng extends JavaPlugin {
    /**
     * Shared server logger, which receives the console-side feedback instead of the sender.
     */
    static final Logger log = Bukkit.getLogger();
    public void onDisable(){
        log.info("[Troll] Troll is not enabled!");
    }
    public void onEnable(){
        log.info("[Troll] Troll is enabled!");
    }
    @SuppressWarnings("deprecation")
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // Any other command routed to this plugin falls through and still returns true, so the
        // server prints no usage text.
        if(cmd.getName().equalsIgnoreCase("troll")){
            Player pl = null;
            // The permission check comes before the console check, so the console also gets the
            // refusal if it lacks the node.
            if (sender.hasPermission("permissions.troll")) {
                // On the console path a target name is required, because the console has no player
                // to fall back on.
                if (!(sender instanceof Player)) {

                    if (args.length < 1) {
                        log.info("Please enter a name of a player!");
                        return true;
                    }
                    if (Bukkit.getServer().getPlayer(args[0]) != null) {
                        sender.sendMessage("§2You have trolled somebody!");
                        // Durations are in ticks at 20 per second, so 500 is 25 seconds of
                        // blindness, 60 is 3 seconds of wither and 320 is 16 seconds of nausea.
                        // Amplifier 10 means effect level 11.
                        Bukkit.getServer().getPlayer(args[0]).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 500, 10));
                        Bukkit.getServer().getPlayer(args[0]).addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 60, 10));
                        Bukkit.getServer().getPlayer(args[0]).addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 320, 10));
                        // Volume 1000 makes the sound audible far beyond the default range, and
                        // pitch 1 is normal.
                        Bukkit.getServer().getPlayer(args[0]).playSound(Bukkit.getServer().getPlayer(args[0]).getLocation(), Sound.WITHER_DEATH, 1000, 1);
                        // The message is formatted with a placeholder, so {0} becomes the target
                        // name.
                        log.log(Level.INFO, "{0} was trolled!", args[0]);
                        Bukkit.getServer().getPlayer(args[0]).sendMessage("§2You were trolled!");

                    } else {
                        log.info("§4Player wasnt found");
                    }
                    return true;
                } else {
                    // The sending player is looked up by its own name for the not-found reply and
                    // the self-troll branch.
                    pl = Bukkit.getServer().getPlayer(sender.getName());
                    if (args.length > 0) {
                        if (Bukkit.getServer().getPlayer(args[0]) != null) {
                            sender.sendMessage("§2You have trolled somebody!");
                            Bukkit.getServer().getPlayer(args[0]).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 500, 10));
                            Bukkit.getServer().getPlayer(args[0]).addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 60, 10));
                            Bukkit.getServer().getPlayer(args[0]).addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 320, 10));
                            Bukkit.getServer().getPlayer(args[0]).playSound(Bukkit.getServer()
                                    .getPlayer(args[0]).getLocation(), Sound.WITHER_DEATH, 1000, 1);
                            log.log(Level.INFO, "{0} was trolled!", args[0]);
                            Bukkit.getServer().getPlayer(args[0]).sendMessage("§2You were trolled!");
                        } else {
                            pl.sendMessage("§4Player wasnt found!");
                        }
                        return true;
                    } else {
                        // Without a target the sender trolls themselves
                        sender.sendMessage("§2You have trolled somebody!");
                        // Blindness here uses amplifier 1 instead of the 10 used in the targeted
                        // branches.
                        pl.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 500, 1));
                        pl.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 60, 10));
                        pl.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 320, 10));
                        pl.playSound(pl.getLocation(), Sound.WITHER_DEATH, 1000, 1);
                        pl.sendMessage("§2You were trolled!");
                    }
                }
            } else {
                sender.sendMessage("§cNo Permissions!");
            }
        }
        return true;
    }
}
