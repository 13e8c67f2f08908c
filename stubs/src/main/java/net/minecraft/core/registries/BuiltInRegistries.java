// Stand-in for Minecraft's BuiltInRegistries: the registries the mod adds to, with the game's own click sound.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>();
    public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>();
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = new Registry<>();

    static {
        Identifier click = Identifier.parse("ui.button.click");
        Registry.register(SOUND_EVENT, click, SoundEvent.createVariableRangeEvent(click));
    }
}
