/*
 * Item that lets a player attach themselves to a clicker and then, depending on a stored setting,
 * play a click, make the attached player turn to look at the user, or both. Crouch-use stores the
 * user's UUID the first time and afterwards cycles the setting, with a UI click and an overlay
 * message. Normal use plays the press sound plus one quieter copy per loudness enchantment level.
 * Under look-at settings it also tweens the attached player's rotation on the server and sends the
 * same target to their client. Releasing a use under a sound setting plays the release sound.
 */
package net.dalvozo.puppyclicker.items;

import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.dalvozo.puppyclicker.PuppyclickerMod;
import net.dalvozo.puppyclicker.PuppyclickerModClient;
import net.dalvozo.puppyclicker.data.PuppyclickerDataComponents;
import net.dalvozo.puppyclicker.packets.ClientboundTweenCameraPayload;
import net.dalvozo.puppyclicker.tweens.Ease;
import net.dalvozo.puppyclicker.tweens.Tween;
import net.dalvozo.puppyclicker.tweens.TweenManager;

//TODO: Look into using getAttackAnim and getTimeUsed(itemStack) instead of holding on the item?
//TODO: Look into how other mods handle their cooldown, see if it's the same as the example mojang give us
public class ClickerItem extends Item {

    /**
     * A stack size of 1 matters because the setting and the attached player are stored on the
     * stack itself.
     */
    public ClickerItem(Properties properties) {
        super(properties
                .rarity(Rarity.EPIC)
                .stacksTo(1)
                .enchantable(1));
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack itemstack) {
        // The block pose is shown while the item is held in use between press and release.
        return ItemUseAnimation.BLOCK;
    }

    @Override
    public int getUseDuration(ItemStack itemstack, LivingEntity livingEntity) {
        if(livingEntity instanceof Player player) {
            // Only a crouching player gets a positive duration (10 ticks); every other case
            // returns -1.
            return player.isCrouching() ? 10 : -1;
        }
        return -1;
    }

    // Fired when the user right-clicks with the item.
    // Crouching attaches the player or cycles the setting; otherwise the current setting is played.
    @Override
    public InteractionResult use(Level world, Player entity, InteractionHand hand) {
        // The result of super.use is discarded; the return value is decided below.
        super.use(world, entity, hand);

        boolean crouch = entity.isCrouching();

        entity.startUsingItem(hand); // We won't get getUseItem or other while its off

        ItemStack itemStack = entity.getItemInHand(hand);

        // A stack with no setting component counts as setting 0 (sound).
        int curSetting = 0;
        if(itemStack.get(PuppyclickerDataComponents.CURRENT_CLICKER_SETTING) != null) {
            curSetting = itemStack.get(PuppyclickerDataComponents.CURRENT_CLICKER_SETTING);
        }

        if(crouch) {
            // The first crouch-use binds the user's own UUID. Later crouch-uses only cycle the
            // setting, so the attached player is not changed from here.
            if(itemStack.get(PuppyclickerDataComponents.ATTACHED_PLAYER) == null) {
                itemStack.set(PuppyclickerDataComponents.ATTACHED_PLAYER, entity.getStringUUID());
                entity.sendOverlayMessage(Component.translatable("item.puppyclicker.clicker.playerattached"));
            } else {
                // TODO: Rework all of the patterns... Later. Maybe. Perhaps. Undecided.
                itemStack.set(PuppyclickerDataComponents.CURRENT_CLICKER_SETTING, ( curSetting + 1 ) % 3);
                // Cycling wraps 0→1→2→0; for example a stored 2 becomes (2+1)%3 = 0, and the
                // message key is built from that new id.
                entity.sendOverlayMessage(Component.translatable("setting.puppyclicker." + ((curSetting + 1) % 3)));
            }
            entity.level().playLocalSound(entity, BuiltInRegistries.SOUND_EVENT.getValue(Identifier.parse("minecraft:ui.button.click")), SoundSource.MASTER, 0.4f, 1);
            // Crouch-use returns before any sound or look-at logic runs.
            return InteractionResult.SUCCESS;
        }

        // This system of settings must change.
        // Because of this check being == rather than >=
        if(curSetting == PuppyclickerModClient.CLICKER_SETTINGS.SOUND.getValue() || curSetting == PuppyclickerModClient.CLICKER_SETTINGS.BOTH.getValue()) {
            // The loudness enchantment is looked up through the registry, and getOrThrow throws if
            // it is not registered. On an unenchanted stack the level is 0 and the loop below adds
            // nothing.
            int encLevel = itemStack.getEnchantments().getLevel(world.registryAccess()
                    .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                            ResourceKey.create(Registries.ENCHANTMENT,
                            Identifier.parse("puppyclicker:loudness"))
                    ));

            // One random pitch between 0.9 and 1 is shared by the main click and every extra copy,
            // so they sound as one.
            var rand = Mth.nextDouble(RandomSource.create(), 0.9, 1);

            // Passing a null player sends the sound to every nearby player, the user included.
            world.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), BuiltInRegistries.SOUND_EVENT.getValue(
                    Identifier.parse("puppyclicker:clicker_press")),
                    SoundSource.MASTER, 1, (float)rand);

            // Each loudness level adds a half-volume copy; level 3 gives one full-volume click
            // plus three half-volume ones.
            for(int i = 0; i < encLevel; i++) {
                world.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), BuiltInRegistries.SOUND_EVENT.getValue(
                        Identifier.parse("puppyclicker:clicker_press")),
                        SoundSource.MASTER, 0.5f, (float)rand);
            }
        }

        if(curSetting == PuppyclickerModClient.CLICKER_SETTINGS.LOOK_AT.getValue() || curSetting == PuppyclickerModClient.CLICKER_SETTINGS.BOTH.getValue()) {
            // The UUID is resolved only among players in this level, so a player who is elsewhere
            // or offline gives null.
            Player attachedPlr = world.getPlayerByUUID(UUID.fromString(itemStack.get(PuppyclickerDataComponents.ATTACHED_PLAYER)));
            if(attachedPlr == null) {
                entity.sendOverlayMessage(Component.translatable("item.puppyclicker.clicker.playeroffline"));
                return InteractionResult.FAIL;
            }
            // Crouch-use can attach the user to their own clicker, but looking at yourself is
            // rejected here.
            if(attachedPlr == entity) {
                entity.sendOverlayMessage(Component.translatable("item.puppyclicker.clicker.playeryourself"));
                return InteractionResult.FAIL;
            }

            // Server side only. The tween changes the attached player's rotation on the server,
            // and the payload makes their own client run the matching tween locally.
            if(!world.isClientSide()) {
                // The target is the user's eye position, as seen from the attached player's eyes.
                float x = PuppyclickerMod.getLookAtX(attachedPlr, EntityAnchorArgument.Anchor.EYES, new Vec3(entity.getX(), entity.getEyeY(), entity.getZ()));
                float y = PuppyclickerMod.getLookAtY(attachedPlr, EntityAnchorArgument.Anchor.EYES, new Vec3(entity.getX(), entity.getEyeY(), entity.getZ()));
                Tween twnX = TweenManager.create(attachedPlr.getXRot(), x, 0.25f, Ease.BACK_OUT, n -> lookAtTweenerX(n, attachedPlr));
                twnX.onFinish = n -> lookAtTweenerX(n, attachedPlr);
                twnX.start();
                Tween twnY = TweenManager.create(attachedPlr.getYRot(), y, 0.25f, Ease.BACK_OUT, n -> lookAtTweenerY(n, attachedPlr));
                twnY.onFinish = n -> lookAtTweenerY(n, attachedPlr);
                twnY.start();
                var payload = new ClientboundTweenCameraPayload(new Vec3(entity.getX(), entity.getEyeY(), entity.getZ()));
                // The cast relies on this branch running only on the server side, where players
                // are ServerPlayer instances.
                ServerPlayNetworking.send((ServerPlayer) attachedPlr, payload);
            }

            // Regular cooldown for the clicker item.
            entity.getCooldowns().addCooldown(itemStack, 40);

        }

        // Reached after the sound branch, the look-at branch, both, or neither; each of these
        // cases returns SUCCESS_SERVER.
        return InteractionResult.SUCCESS_SERVER;
    }

    // Overriding this gives me the ability to detect when they've completed the action or stopped.
    // We can also play sounds with this.
    @Override
    public boolean releaseUsing(ItemStack itemstack, Level world, LivingEntity entity, int time) {
        int curSetting = 0;
        if(itemstack.get(PuppyclickerDataComponents.CURRENT_CLICKER_SETTING) != null) {
            curSetting = itemstack.get(PuppyclickerDataComponents.CURRENT_CLICKER_SETTING);
        }
        // Look-at-only stacks make no release sound, and ids above 2 are skipped as well.
        if(curSetting == PuppyclickerModClient.CLICKER_SETTINGS.LOOK_AT.getValue() || curSetting > 2) {
            // TODO: In the future, turn the bois upside down.
            return super.releaseUsing(itemstack, world, entity, time);
        }

        int encLevel = itemstack.getEnchantments().getLevel(world.registryAccess()
                .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                        ResourceKey.create(Registries.ENCHANTMENT,
                        Identifier.parse("puppyclicker:loudness"))
                ));
        var rand = Mth.nextDouble(RandomSource.create(), 0.9, 1);

        // Crouching skips the release sound; otherwise a short cooldown is applied.
        if(entity instanceof Player player) {
            if(player.isCrouching()) return super.releaseUsing(itemstack, world, entity, time);
            // 5 ticks is a quarter second at 20 ticks per second.
            player.getCooldowns().addCooldown(itemstack, 5);
        }

        // Non-player entities get no cooldown but still play the release sound.
        world.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), BuiltInRegistries.SOUND_EVENT.getValue(
                Identifier.parse("puppyclicker:clicker_release")),
                SoundSource.MASTER, 1, (float)rand);

        // The same scheme as the press: one half-volume copy per loudness level at the shared
        // pitch.
        for(int i = 0; i < encLevel; i++) {
            world.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), BuiltInRegistries.SOUND_EVENT.getValue(
                            Identifier.parse("puppyclicker:clicker_release")),
                    SoundSource.MASTER, 0.5f, (float)rand);
        }

        // TODO: In the future, turn the bois upside down.
        return super.releaseUsing(itemstack, world, entity, time);
    }

    /**
     * Mirrors the client's pitch setter, applied here to the server's copy of the attached player.
     */
    public void lookAtTweenerX(float angle, LivingEntity entity) {
        entity.setXRot(Mth.wrapDegrees(angle));
        entity.xRotO = entity.getXRot();
    }

    /**
     * Mirrors the client's yaw setter, keeping head, body and previous-tick values in line on the
     * server's copy.
     */
    public void lookAtTweenerY(float angle, LivingEntity entity) {
        entity.setYRot(Mth.wrapDegrees(angle));
        entity.setYHeadRot(entity.getYRot());
        entity.yRotO = entity.getYRot();
        entity.yHeadRotO = entity.yHeadRot;
        entity.yBodyRot = entity.yHeadRot;
        entity.yBodyRotO = entity.yBodyRot;
    }

}
