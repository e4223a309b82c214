// Stands in for a Minecraft server running Bukkit: loads one plugin and runs the commands typed on
// standard input, printing what the server does.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

public class StandInServer implements Server {

    static {
        Bukkit.getLogger().setUseParentHandlers(false);
        Bukkit.getLogger().addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                System.out.println("[" + record.getLevel() + "] " + new SimpleFormatter().formatMessage(record));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    private final List<Player> players = new ArrayList<>();

    @Override
    public Player getPlayer(String name) {
        for (Player player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        // When no name equals the text, the first player in list order whose name starts with it
        // is returned. Bukkit instead picks the prefix match closest in length to the text.
        for (Player player : players) {
            if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
                return player;
            }
        }
        return null;
    }

    /** Usage: StandInServer PLUGIN [PLAYER...], a PLAYER written +NAME being an operator. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        for (int i = 1; i < args.length; i++) {
            boolean op = args[i].startsWith("+");
            server.players.add(new OnlinePlayer(args[i].substring(op ? 1 : 0), op, new Location(i - 1, 64, 0)));
        }
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()},
                StandInServer.class.getClassLoader());
        String main = null;
        Set<String> commands = new HashSet<>();
        BufferedReader yml = new BufferedReader(new InputStreamReader(loader.findResource("plugin.yml").openStream(),
                StandardCharsets.UTF_8));
        boolean inCommands = false;
        for (String line; (line = yml.readLine()) != null;) {
            if (!line.startsWith(" ")) {
                inCommands = line.startsWith("commands:");
                if (line.startsWith("main:")) {
                    main = line.substring(5).trim();
                }
            } else if (inCommands && line.matches("  [^ ]+:")) {
                commands.add(line.trim().replace(":", ""));
            }
        }
        Bukkit.setServer(server);
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        CommandSender console = new Console();
        for (String line; (line = in.readLine()) != null;) {
            CommandSender sender = console;
            for (Player player : server.players) {
                if (line.startsWith(player.getName() + ": ")) {
                    sender = player;
                    line = line.substring(player.getName().length() + 2);
                    break;
                }
            }
            String[] words = line.trim().replaceFirst("^/", "").split(" +");
            if (commands.contains(words[0])) {
                // The boolean from onCommand is discarded, whereas Bukkit sends the command's
                // usage text when a plugin returns false.
                plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
            } else {
                sender.sendMessage("Unknown command.");
            }
        }
        plugin.onDisable();
    }

    static class Console implements CommandSender {

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public void sendMessage(String message) {
            System.out.println(message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    }

    static class OnlinePlayer implements Player {

        private final String name;
        private final boolean op;
        private final Location location;

        OnlinePlayer(String name, boolean op, Location location) {
            this.name = name;
            this.op = op;
            this.location = location;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void sendMessage(String message) {
            System.out.println("[" + name + "] " + message);
        }

        @Override
        public boolean hasPermission(String name) {
            // The permission name is ignored and only the operator flag decides. Bukkit checks
            // each permission node, whose defaults need not follow operator status.
            return op;
        }

        @Override
        public boolean addPotionEffect(PotionEffect effect) {
            sendMessage("effect " + effect);
            return true;
        }

        @Override
        public void playSound(Location location, Sound sound, float volume, float pitch) {
            sendMessage("sound " + sound + " at " + location + " volume " + volume + " pitch " + pitch);
        }

        @Override
        public Location getLocation() {
            return location;
        }
    }
}
