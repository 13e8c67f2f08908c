// Stand-in for Minecraft's Registry: values by Identifier; a data-driven one loads an id it lacks from data.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final Map<Identifier, T> values = new LinkedHashMap<>();
    private final Function<Identifier, T> data;

    public Registry() { this(id -> null); }

    public Registry(Function<Identifier, T> data) { this.data = data; }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        // A repeated id quietly replaces the old value here, whereas Minecraft's registries reject
        // a duplicate id.
        registry.values.put(id, value);
        return value;
    }

    public T getValue(Identifier id) { return values.computeIfAbsent(id, data); }

    public T getOrThrow(ResourceKey<T> key) {
        T value = getValue(key.location());
        if (value == null) throw new IllegalStateException("Missing key in " + key.registry() + ": " + key.location());
        return value;
    }

    public Identifier getKey(T value) {
        for (Map.Entry<Identifier, T> entry : values.entrySet()) if (entry.getValue() == value) return entry.getKey();
        return null;
    }
}
