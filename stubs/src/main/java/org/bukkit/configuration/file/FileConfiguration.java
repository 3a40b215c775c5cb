// Stand-in for the Bukkit server API: see README.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A YAML file read into nested maps; paths join their keys with dots. */
@SuppressWarnings("unchecked")
public class FileConfiguration
{
	final File file;
	final Map<String, Object> root, defaults;
	boolean copyDefaults;

	public FileConfiguration(File file, InputStream defaults) throws IOException
	{
		this.file = file;
		this.defaults = read(defaults);
		root = read(file.exists() ? new FileInputStream(file) : null);
	}

	static Map<String, Object> read(InputStream in) throws IOException
	{
		try (InputStream input = in)
		{
			// Malformed YAML throws here; Bukkit's loader logs it and keeps an empty
			// configuration.
			Map<String, Object> map = input == null ? null : new Yaml().load(input);
			return map == null ? new LinkedHashMap<>() : map;
		}
	}

	public FileConfiguration options()
	{
		return this;
	}

	/** With true, the defaults count as set and are written by save. */
	public FileConfiguration copyDefaults(boolean copyDefaults)
	{
		this.copyDefaults = copyDefaults;
		return this;
	}

	static Object find(Map<String, Object> map, String path)
	{
		Object value = map;
		for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
		return value;
	}

	public Object get(String path)
	{
		Object value = find(root, path);
		return value != null ? value : find(defaults, path);
	}

	public String getString(String path)
	{
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path)
	{
		return Boolean.TRUE.equals(get(path));
	}

	public boolean isSet(String path)
	{
		return (copyDefaults ? get(path) : find(root, path)) != null;
	}

	public void set(String path, Object value)
	{
		Map<String, Object> map = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++)
		{
			if (!(map.get(keys[i]) instanceof Map)) map.put(keys[i], new LinkedHashMap<String, Object>());
			map = (Map<String, Object>) map.get(keys[i]);
		}
		// A null value stays as a key holding null, so save writes it; Bukkit's set with null
		// removes the key.
		map.put(keys[keys.length - 1], value);
	}

	static void merge(Map<String, Object> from, Map<String, Object> to)
	{
		for (Map.Entry<String, Object> entry : from.entrySet())
		{
			if (entry.getValue() instanceof Map && to.get(entry.getKey()) instanceof Map) merge((Map<String, Object>) entry.getValue(), (Map<String, Object>) to.get(entry.getKey()));
			else to.putIfAbsent(entry.getKey(), entry.getValue());
		}
	}

	public void save() throws IOException
	{
		if (copyDefaults) merge(defaults, root);
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8))
		{
			new Yaml(options).dump(root, out);
		}
	}
}
