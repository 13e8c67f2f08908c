/*
 * Runs the mod's common initializer once, sends standard output into a buffer, and checks the
 * clicker through the text printed while each call runs. Before each test the shared level is
 * emptied and two server players, Rex and Ann, join at fixed positions. Most tests start from
 * attachedClicker(), which leaves Rex holding a clicker bound to himself. They then change the
 * stack's components, the crouch state or the holder, and call use or releaseUsing directly. OUT
 * and LEVEL are static and shared, so a test drains the output with printed() before the call it
 * checks.
 */
package net.dalvozo.puppyclicker;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.commands.arguments.EntityAnchorArgument.Anchor;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.dalvozo.puppyclicker.data.PuppyclickerDataComponents;
import net.dalvozo.puppyclicker.init.PuppyclickerModItems;
import net.dalvozo.puppyclicker.items.ClickerItem;
import net.dalvozo.puppyclicker.packets.ClientboundTweenCameraPayload;
import net.dalvozo.puppyclicker.tweens.TweenManager;

// The common start, then the clicker used on the server by two players.
class ClickerJobsTest {

    /**
     * Receives everything printed after start() swaps System.out. printed() returns its text and
     * empties it, so each check sees only what was printed since the last call.
     */
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    /**
     * One level serves every test, and join() clears its player list so that no players from an
     * earlier test remain.
     */
    private static final Level LEVEL = new Level(false);
    private ServerPlayer rex;
    private ServerPlayer ann;

    @BeforeAll
    static void start() {
        // This runs before setOut, so anything the initializer prints goes to the real console and
        // not into OUT. The registry lookups in commonStartRegistersEverything depend on it having
        // run.
        new PuppyclickerMod().onInitialize();
        System.setOut(new PrintStream(OUT, true));
    }

    @BeforeEach
    void join() {
        // Clearing first leaves exactly these two players. Rex stands at the origin at y 64. Ann
        // is one block off on each axis, which gives her eyes at (1, 66.62, 1) in the look-at
        // test.
        LEVEL.players.clear();
        rex = new ServerPlayer("Rex", LEVEL, 0, 64, 0);
        ann = new ServerPlayer("Ann", LEVEL, 1, 65, 1);
        LEVEL.players.addAll(List.of(rex, ann));
    }

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(PuppyclickerMod.MODID, path);
    }

    private static String printed() {
        String printed = OUT.toString();
        OUT.reset();
        return printed;
    }

    private static InteractionResult use(Player player) {
        // Calls Item.use directly, so no cooldown is checked first, unlike the use command in
        // Main, which reports a cooldown and skips the call.
        return player.mainHand.getItem().use(LEVEL, player, InteractionHand.MAIN_HAND);
    }

    // Rex takes a new clicker and crouch-uses it once, attaching himself.
    private ItemStack attachedClicker() {
        // A fresh stack, so nothing is attached and no setting has been chosen before the crouch
        // use.
        rex.mainHand = new ItemStack(PuppyclickerModItems.CLICKER);
        rex.crouching = true;
        assertEquals(InteractionResult.SUCCESS, use(rex));
        // The crouch is undone so that later uses by Rex are standing uses unless a test crouches
        // again.
        rex.crouching = false;
        return rex.mainHand;
    }

    @Test
    void commonStartRegistersEverything() {
        assertInstanceOf(ClickerItem.class, BuiltInRegistries.ITEM.getValue(id("clicker")));
        assertNotNull(BuiltInRegistries.SOUND_EVENT.getValue(id("clicker_press")));
        assertNotNull(BuiltInRegistries.SOUND_EVENT.getValue(id("clicker_release")));
        // assertSame shows that the registered component types are the very objects exposed by
        // PuppyclickerDataComponents.
        assertSame(PuppyclickerDataComponents.CURRENT_CLICKER_SETTING, BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(id("cur_clicker_setting")));
        assertSame(PuppyclickerDataComponents.ATTACHED_PLAYER, BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(id("attached_player")));
        assertNotNull(PayloadTypeRegistry.clientboundPlay().codec(ClientboundTweenCameraPayload.TYPE));
    }

    @Test
    void toolsTabListsTheClicker() {
        // fill returns only what listeners add, so any extra item in the tools tab would break
        // this equality.
        assertEquals(List.of(PuppyclickerModItems.CLICKER), CreativeModeTabEvents.fill(CreativeModeTabs.TOOLS_AND_UTILITIES));
    }

    @Test
    void firstCrouchUseAttachesTheUser() {
        ItemStack clicker = attachedClicker();
        // Attaching stores the user's UUID string on the stack.
        assertEquals(rex.getStringUUID(), clicker.get(PuppyclickerDataComponents.ATTACHED_PLAYER));
        assertEquals("overlay for Rex: item.puppyclicker.clicker.playerattached\n"
                + "local sound minecraft:ui.button.click volume 0.4 pitch 1.0 for Rex\n", printed());
    }

    @Test
    void laterCrouchUsesCycleTheSettingAndWrap() {
        ItemStack clicker = attachedClicker();
        // Drops the attach output so that each loop pass sees only its own lines.
        printed();
        rex.crouching = true;
        // The attach use chose no setting, so three crouch uses step 1, 2 and then wrap to 0. Each
        // shows its setting's translation key and plays a local click.
        for (int setting : new int[] {1, 2, 0}) {
            assertEquals(InteractionResult.SUCCESS, use(rex));
            assertEquals(setting, clicker.get(PuppyclickerDataComponents.CURRENT_CLICKER_SETTING));
            assertTrue(printed().startsWith("overlay for Rex: setting.puppyclicker." + setting + "\nlocal sound minecraft:ui.button.click"));
        }
    }

    @Test
    void standingUseClicksOnceAndOnceMoreQuieterPerLoudnessLevel() {
        ItemStack clicker = attachedClicker();
        // Loudness level 2 is looked up by the mod's id through the level's enchantment registry.
        clicker.getEnchantments().set(LEVEL.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, id("loudness"))), 2);
        printed();
        assertEquals(InteractionResult.SUCCESS_SERVER, use(rex));
        String[] lines = printed().split("\n");
        // With loudness 2 there are three sounds: the press at volume 1.0, then one more at volume
        // 0.5 for each level.
        assertEquals(3, lines.length);
        assertTrue(lines[0].startsWith("sound puppyclicker:clicker_press volume 1.0 pitch "));
        // Token 5 of "sound puppyclicker:clicker_press volume 1.0 pitch X" is X, the random pitch,
        // which must lie in 0.9 to 1.
        float pitch = Float.parseFloat(lines[0].split(" ")[5]);
        assertTrue(pitch >= 0.9f && pitch <= 1f);
        // The quieter clicks repeat the first pitch exactly and differ only in volume.
        assertEquals(lines[0].replace("volume 1.0", "volume 0.5"), lines[1]);
        assertEquals(lines[1], lines[2]);
    }

    @Test
    void lookAtTurnsTheAttachedPlayerTowardTheUser() throws InterruptedException {
        ItemStack clicker = attachedClicker();
        // Setting 1 is the one that turns the attached player, and Ann uses Rex's clicker so that
        // the target differs from the attached player.
        clicker.set(PuppyclickerDataComponents.CURRENT_CLICKER_SETTING, 1);
        ann.mainHand = clicker;
        printed();
        assertEquals(InteractionResult.SUCCESS_SERVER, use(ann));
        String printed = printed();
        // The payload goes to Rex and carries Ann's eye position: her feet at y 65 plus 1.62.
        assertTrue(printed.contains("payload sent to Rex: ClientboundTweenCameraPayload[pos=(1.0, 66.62, 1.0)]"));
        assertTrue(printed.endsWith("cooldown for Ann: puppyclicker:clicker 40 ticks\n"));
        Vec3 annEyes = new Vec3(1, 66.62, 1);
        // The expected angles come from the mod's own helpers. The loop steps the tween manager
        // every 10 ms, at most 200 times (about two seconds), until Rex's rotation reaches them.
        float pitch = PuppyclickerMod.getLookAtX(rex, Anchor.EYES, annEyes);
        float yaw = PuppyclickerMod.getLookAtY(rex, Anchor.EYES, annEyes);
        for (int i = 0; i < 200 && (rex.getXRot() != pitch || rex.getYRot() != yaw); i++) {
            TweenManager.update();
            Thread.sleep(10);
        }
        assertEquals(pitch, rex.getXRot());
        assertEquals(yaw, rex.getYRot());
    }

    @Test
    void lookAtFailsOnTheUserThemselvesAndOnAnAbsentPlayer() {
        ItemStack clicker = attachedClicker();
        clicker.set(PuppyclickerDataComponents.CURRENT_CLICKER_SETTING, 1);
        printed();
        // Rex is both the user and the attached player, so the turn fails with the 'yourself'
        // message.
        assertEquals(InteractionResult.FAIL, use(rex));
        assertEquals("overlay for Rex: item.puppyclicker.clicker.playeryourself\n", printed());
        ann.mainHand = clicker;
        // With Rex gone from the level's players, the attached player can't be found, so Ann gets
        // the offline message.
        LEVEL.players.remove(rex);
        assertEquals(InteractionResult.FAIL, use(ann));
        assertEquals("overlay for Ann: item.puppyclicker.clicker.playeroffline\n", printed());
    }

    @Test
    void releaseClicksBackOnlyStandingWithSound() {
        ItemStack clicker = attachedClicker();
        ClickerItem item = (ClickerItem) clicker.getItem();
        assertEquals(ItemUseAnimation.BLOCK, item.getUseAnimation(clicker));
        // Standing, the use duration is -1. A crouching user gets 10 ticks, as checked below.
        assertEquals(-1, item.getUseDuration(clicker, rex));
        printed();
        // A standing release at the attach-time setting puts the item on a 5-tick cooldown, then
        // plays the release sound.
        item.releaseUsing(clicker, LEVEL, rex, 0);
        String[] lines = printed().split("\n");
        assertEquals(2, lines.length);
        assertEquals("cooldown for Rex: puppyclicker:clicker 5 ticks", lines[0]);
        assertTrue(lines[1].startsWith("sound puppyclicker:clicker_release volume 1.0 pitch "));

        // Neither a crouching release nor a standing one at setting 1 prints anything.
        rex.crouching = true;
        assertEquals(10, item.getUseDuration(clicker, rex));
        item.releaseUsing(clicker, LEVEL, rex, 0);
        rex.crouching = false;
        clicker.set(PuppyclickerDataComponents.CURRENT_CLICKER_SETTING, 1);
        item.releaseUsing(clicker, LEVEL, rex, 0);
        assertEquals("", printed());
    }

    @Test
    void lookAtAnglesMatchTheirComments() {
        Vec3 eyes = Anchor.EYES.apply(rex);
        // A target one block ahead on x and one block up is 45 degrees above level, and it comes
        // out as pitch -45, so looking up gives a negative pitch.
        assertEquals(-45, PuppyclickerMod.getLookAtX(rex, Anchor.EYES, new Vec3(eyes.x + 1, eyes.y + 1, eyes.z)), 1e-4);
        // A target straight along +z at eye height gives yaw 0.
        assertEquals(0, PuppyclickerMod.getLookAtY(rex, Anchor.EYES, new Vec3(eyes.x, eyes.y, eyes.z + 5)), 1e-4);
    }
}
