// Stand-in for Bukkit, hosting the plug-in in plugin.yml.
package org.bukkit;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    private static final List<OfflinePlayer> players = new ArrayList<>();

    public static Server getServer() { return () -> "Stand-in"; }
    public static Collection<OfflinePlayer> getOnlinePlayers() { return players; }
    /**
     * Always 20 in this stub, unlike Bukkit, which returns the server's configured player limit.
     */
    public static int getMaxPlayers() { return 20; }
    public static String getMotd() { return System.getProperty("motd", "A Minecraft Server"); }
    public static String getVersion() { return "stub"; }
    public static String getIp() { return ""; }

    public static void main(String[] names) throws Exception {
        for (String name : names) players.add(() -> name);
        Properties description = new Properties();
        description.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getConstructor().newInstance();
        plugin.onEnable();
        Runtime.getRuntime().addShutdownHook(new Thread(plugin::onDisable));
    }
}
