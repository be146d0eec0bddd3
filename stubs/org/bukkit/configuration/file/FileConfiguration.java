// Stands in for the Bukkit server API, which no registry here serves.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private Map<String, Object> values = new LinkedHashMap<>();

    /**
     * The path is stored as one flat key, with no dot-separated sections as in Bukkit.
     */
    public void set(String path, Object value) {
        values.put(path, value);
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (values.get(path) instanceof List<?> stored) {
            for (Object entry : stored) {
                list.add(String.valueOf(entry));
            }
        }
        return list;
    }

    public void load(File file) throws IOException {
        if (file.exists()) {
            Map<String, Object> loaded = new Yaml().load(Files.readString(file.toPath()));
            if (loaded != null) {
                values = loaded;
            }
        }
    }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml().dump(values));
    }
}
