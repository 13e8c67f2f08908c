package net.dalvozo.puppyclicker.init;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.dalvozo.puppyclicker.PuppyclickerMod;
import net.dalvozo.puppyclicker.items.ClickerItem;

// Run from PuppyclickerMod.onInitialize();
public class PuppyclickerModItems {

    /**
     * This stays null until load() runs. PuppyclickerModTabs reads it when the tab is filled.
     */
    public static Item CLICKER;

    public static void load() {
        CLICKER = register("clicker", new ClickerItem(new Item.Properties()));
    }

    /**
     * registryname becomes the path under the puppyclicker namespace.
     */
    private static Item register(String registryname, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, Identifier.fromNamespaceAndPath(PuppyclickerMod.MODID, registryname), item);
    }

}
