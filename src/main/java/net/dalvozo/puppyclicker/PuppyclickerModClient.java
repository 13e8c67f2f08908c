/*
 * Client entry point that makes the local player turn smoothly toward a point the server sends.
 * When a tween camera payload arrives, the receiver computes pitch and yaw from the player's eyes
 * to the payload position. It then starts two quarter-second back-out tweens from the current
 * angles, and their update and finish callbacks write each value into the player's rotation
 * fields. A single background thread calls TweenManager.update on a fixed delay, so the tweens
 * advance on that thread. The settings enum gives the numeric ids stored on the clicker item.
 */
package net.dalvozo.puppyclicker;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.dalvozo.puppyclicker.packets.ClientboundTweenCameraPayload;
import net.dalvozo.puppyclicker.tweens.Ease;
import net.dalvozo.puppyclicker.tweens.Tween;
import net.dalvozo.puppyclicker.tweens.TweenManager;

@Environment(EnvType.CLIENT)
public class PuppyclickerModClient implements ClientModInitializer {

    /**
     * Ids 0 to 2 match the values the clicker item cycles with (setting + 1) % 3 and compares
     * against, so their order is what that modulo relies on.
     */
    public enum CLICKER_SETTINGS {
        SOUND(0),
        LOOK_AT(1),
        BOTH(2);

        private int id;

        CLICKER_SETTINGS(int id) {
            this.id = id;
        }

        public int getValue() {
            return this.id;
        }
    }

    @Override
    public void onInitializeClient() {
        PuppyclickerMod.LOGGER.info("Initializing Puppy Clicker Client");

        ClientPlayNetworking.registerGlobalReceiver(ClientboundTweenCameraPayload.TYPE, (payload, context) -> {
            Player attachedPlr = context.player();
            float x = PuppyclickerMod.getLookAtX(attachedPlr, EntityAnchorArgument.Anchor.EYES, payload.pos());
            float y = PuppyclickerMod.getLookAtY(attachedPlr, EntityAnchorArgument.Anchor.EYES, payload.pos());
            Tween twnX = TweenManager.create(attachedPlr.getXRot(), x, 0.25f, Ease.BACK_OUT, n -> lookAtTweenerX(n, attachedPlr));
            // The finish callback goes through the same setter, so the value the tween hands it on
            // completion is written too.
            twnX.onFinish = n -> lookAtTweenerX(n, attachedPlr);
            twnX.start();
            Tween twnY = TweenManager.create(attachedPlr.getYRot(), y, 0.25f, Ease.BACK_OUT, n -> lookAtTweenerY(n, attachedPlr));
            twnY.onFinish = n -> lookAtTweenerY(n, attachedPlr);
            twnY.start();
        });

        // Tweens are stepped on their own thread every 12 ms, starting after 5 s.
        ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor();
        // A single thread runs every update, so two calls to TweenManager.update never overlap.
        executorService.scheduleWithFixedDelay(TweenManager::update, 5000, 12, TimeUnit.MILLISECONDS);
    }

    /**
     * Copying the pitch into the previous-tick pitch stops rendering from interpolating from the
     * old angle, so each tween step shows at once.
     */
    public void lookAtTweenerX(float angle, LivingEntity entity) {
        entity.setXRot(Mth.wrapDegrees(angle));
        entity.xRotO = entity.getXRot();
    }

    /**
     * Yaw is applied to the entity, its head and its body, and to each previous-tick value. This
     * way head, body and interpolation all agree with the tweened angle instead of lagging behind
     * it.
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
