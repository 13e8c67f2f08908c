// Stand-in for Fabric API's CreativeModeTabEvents: listeners that add items when the host fills a tab.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class CreativeModeTabEvents {
    private static final Map<Identifier, List<ModifyOutput>> LISTENERS = new HashMap<>();

    public static Event modifyOutputEvent(Identifier tab) { return listener -> LISTENERS.computeIfAbsent(tab, id -> new ArrayList<>()).add(listener); }

    /**
     * The real game's tab also holds its own items, but here fill returns only what listeners add.
     */
    public static List<Item> fill(Identifier tab) {
        List<Item> items = new ArrayList<>();
        for (ModifyOutput listener : LISTENERS.getOrDefault(tab, List.of())) listener.modifyOutput(items::add);
        return items;
    }

    public interface Event {
        void register(ModifyOutput listener);
    }

    public interface ModifyOutput {
        void modifyOutput(Output output);
    }

    public interface Output {
        void accept(Item item);
    }
}
