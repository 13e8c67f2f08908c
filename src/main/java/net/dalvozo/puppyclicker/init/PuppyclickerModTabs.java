package net.dalvozo.puppyclicker.init;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.world.item.CreativeModeTabs;

//TODO: Rewrite altogether when in need.
public class PuppyclickerModTabs {

    // If I'm ever writing a mod with more than like 5 things that will go in the creative tab,
    // I should probably write the creative tab.
    // For this though, I'll stand by this.
    public static void load() {

        // The lambda reads CLICKER only when the tab is filled, so this can run before
        // PuppyclickerModItems.load().
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES)
                .register(tabData -> tabData.accept(PuppyclickerModItems.CLICKER));
    }

}
