// Stands in for the Bukkit API: only what the Troll plugins call.
package org.bukkit.potion;

public class PotionEffect {

    private final PotionEffectType type;
    private final int duration, amplifier;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    @Override
    public String toString() {
        // Type, duration and amplifier joined by spaces, a format of this stub, not Bukkit's.
        return type + " " + duration + " " + amplifier;
    }
}
