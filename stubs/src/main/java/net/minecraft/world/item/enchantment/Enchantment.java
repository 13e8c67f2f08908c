// Stand-in for Minecraft's Enchantment: its definition, read from data/<namespace>/enchantment/<path>.json.
package net.minecraft.world.item.enchantment;

import com.google.gson.JsonObject;
import net.minecraft.client.main.Main;
import net.minecraft.resources.Identifier;

public record Enchantment(Identifier id, JsonObject definition) {
    /**
     * Minecraft has no such loader and takes enchantments from its data-driven registry.
     */
    public static Enchantment load(Identifier id) {
        JsonObject definition = Main.read("data/" + id.namespace() + "/enchantment/" + id.path() + ".json");
        return definition == null ? null : new Enchantment(id, definition);
    }
}
