/*
 * Bukkit plugin that runs an embedded NanoHTTPD server beside the game server, started in onEnable
 * and stopped in onDisable. The inner server routes on the exact request path: /info returns JSON
 * with player counts, MOTD, version, IP, server name and online player names; /players returns
 * only the names; any other path gets a plain-text 404. The JSON is built by string formatting
 * from live Bukkit calls on each request.
 */
package com.branotec.restapi;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.util.stream.Collectors;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.java.JavaPlugin;

public class RestApi extends JavaPlugin {

    private MyHTTPD httpServer;

    @Override
    public void onEnable() {
        // Writes the bundled config to disk if none exists; if the port key is missing, 4567 is
        // used.
        saveDefaultConfig();
        int port = getConfig().getInt("port", 4567);

        httpServer = new MyHTTPD(port);
        try {
            // The server runs on non-daemon threads. A failed start is only logged, and metrics
            // are still registered below.
            httpServer.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
            getLogger().info("REST API is running on port " + port);
        } catch (IOException e) {
            getLogger().severe("Could not start REST API server: " + e.getMessage());
        }

        new Metrics(this, 22594);
    }

    @Override
    public void onDisable() {
        // The field is set before start, so stop is also called when start failed.
        if (httpServer != null) {
            httpServer.stop();
            getLogger().info("REST API has been stopped.");
        }
    }

    private class MyHTTPD extends NanoHTTPD {

        public MyHTTPD(int port) {
            super(port);
        }

        // Method to handle incoming HTTP requests
        @Override
        public Response serve(IHTTPSession session) {
            String uri = session.getUri();

            // Handle different URIs
            switch (uri) {
                case "/info":
                    return newFixedLengthResponse(Response.Status.OK, "application/json", getServerInfo());

                case "/players":
                    return newFixedLengthResponse(Response.Status.OK, "application/json", getOnlinePlayers());

                default:
                    return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "Not Found");
            }
        }

        // Method to get server information
        private String getServerInfo() {
            int onlinePlayers = Bukkit.getOnlinePlayers().size();
            int maxPlayers = Bukkit.getMaxPlayers();
            // Backslashes are doubled first so the escapes added next are not doubled again; a"b
            // becomes a\"b.
            String motd = Bukkit.getMotd().replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n");
            String serverVersion = Bukkit.getVersion();
            String serverIP = Bukkit.getIp();
            String serverName = Bukkit.getServer().getName();
            String players = Bukkit.getOnlinePlayers().stream()
                    .map(OfflinePlayer::getName)
                    .map(name -> "\"" + name + "\"")
                    .collect(Collectors.joining(", "));

            // The names are already quoted and comma-joined, so the brackets here make the array;
            // with nobody online it is [].
            return String.format("{\"onlinePlayers\": %d, \"maxPlayers\": %d, \"motd\": \"%s\", \"serverVersion\": \"%s\", \"serverIP\": \"%s\", \"serverName\": \"%s\", \"players\": [%s]}",
                    onlinePlayers, maxPlayers, motd, serverVersion, serverIP, serverName, players);
        }

        // Method to get the list of online players
        private String getOnlinePlayers() {
            String players = Bukkit.getOnlinePlayers().stream()
                    .map(OfflinePlayer::getName)
                    .map(name -> "\"" + name + "\"")
                    .collect(Collectors.joining(", ", "[", "]"));

            return String.format("{\"players\": %s}", players);
        }
    }
}
