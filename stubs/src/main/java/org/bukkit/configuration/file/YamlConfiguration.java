// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import lombok.SneakyThrows;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    @SneakyThrows
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        // A missing file throws here, unlike Bukkit, which returns an empty config.
        Map<String, Object> map = new Yaml().load(new String(Files.readAllBytes(file.toPath())));
        if (map != null) {
            config.values.putAll(map);
        }
        return config;
    }
}
