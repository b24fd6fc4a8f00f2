// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Properties;

public class YamlConfiguration extends Properties {
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = new FileReader(file)) { config.load(reader); } catch (IOException e) { }
        return config;
    }

    public int getInt(String path, int def) { return Integer.parseInt(getProperty(path, "" + def)); }
    public boolean getBoolean(String path, boolean def) { return Boolean.parseBoolean(getProperty(path, "" + def)); }
    public String getString(String path) { return getProperty(path); }
    public boolean isSet(String path) { return containsKey(path); }
    public void addDefault(String path, Object value) { putIfAbsent(path, "" + value); }
    public YamlConfigurationOptions options() { return new YamlConfigurationOptions(); }
    /**
     * Writes nothing in this stub, unlike Bukkit, which saves the configuration to the file.
     */
    public void save(File file) { }
}
