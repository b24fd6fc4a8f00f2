// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private final File dataFolder = new File("plugins", getClass().getSimpleName());
    private final File configFile = new File(dataFolder, "config.yml");

    public void onEnable() { }
    public void onDisable() { }
    public Logger getLogger() { return Logger.getLogger(getClass().getSimpleName()); }
    public File getDataFolder() { return dataFolder; }
    public boolean isEnabled() { return true; }
    /**
     * Rereads the file on every call, unlike Bukkit, which loads it once and returns the same
     * cached object.
     */
    public YamlConfiguration getConfig() { return YamlConfiguration.loadConfiguration(configFile); }

    public void saveDefaultConfig() {
        dataFolder.mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            if (!configFile.exists()) Files.copy(in, configFile.toPath());
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
