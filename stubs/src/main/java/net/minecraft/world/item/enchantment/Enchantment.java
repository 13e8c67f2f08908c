// Stand-in for Minecraft's Enchantment: its definition, read from data/<namespace>/enchantment/<path>.json.
package net.minecraft.world.item.enchantment;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.resources.Identifier;

public record Enchantment(Identifier id, JsonObject definition) {
    public static Enchantment load(Identifier id) {
        InputStream in = Enchantment.class.getClassLoader().getResourceAsStream("data/" + id.namespace() + "/enchantment/" + id.path() + ".json");
        if (in == null) return null;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Enchantment(id, JsonParser.parseReader(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
