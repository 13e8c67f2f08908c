// Stand-in for Minecraft's RegistryAccess: a world's data-driven registries, here the enchantments.
package net.minecraft.core;

import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

public class RegistryAccess {
    /**
     * Enchantments are loaded one at a time on first lookup, not all at once when the world loads.
     */
    private final Map<ResourceKey<?>, Registry<?>> registries = Map.of(Registries.ENCHANTMENT, new Registry<>(Enchantment::load));

    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<T>> key) {
        Registry<?> registry = registries.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key.location());
        return (Registry<T>) registry;
    }
}
