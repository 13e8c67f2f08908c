/*
 * Creates and registers the clicker's press and release sound events under the mod namespace and
 * keeps them in static fields. The fields stay null until load() runs. Each path string serves
 * both as the sound event's identifier and as its registry key through the private register
 * helper.
 */
package net.dalvozo.puppyclicker.init;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.dalvozo.puppyclicker.PuppyclickerMod;

// Run from PuppyclickerMod.onInitialize();
public class PuppyclickerModSounds {

    public static SoundEvent CLICKER_PRESS;

    public static SoundEvent CLICKER_RELEASE;

    public static void load() {

        CLICKER_PRESS = register("clicker_press",
                SoundEvent.createVariableRangeEvent(
                        Identifier.fromNamespaceAndPath(PuppyclickerMod.MODID, "clicker_press")
                )
        );

        CLICKER_RELEASE = register("clicker_release",
                SoundEvent.createVariableRangeEvent(
                        Identifier.fromNamespaceAndPath(PuppyclickerMod.MODID, "clicker_release")
                )
        );

    }

    private static SoundEvent register(String registryname, SoundEvent element) {
        return Registry.register(BuiltInRegistries.SOUND_EVENT, Identifier.fromNamespaceAndPath(PuppyclickerMod.MODID, registryname), element);
    }



}
