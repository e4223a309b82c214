// Stands in for the Bukkit API: only what the Troll plugins call.
package org.bukkit;

import java.util.logging.Logger;

public final class Bukkit {

    private static final Logger logger = Logger.getLogger("Bukkit");
    private static Server server;

    public static Server getServer() {
        return server;
    }

    /**
     * Can be called again to replace the server; Bukkit throws once a server is set.
     */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Logger getLogger() {
        return logger;
    }
}
