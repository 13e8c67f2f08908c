/*
 * Runs the common initializer and then the client initializer once, noting the time between them.
 * It checks the tween thread that the client start runs and the camera turn that an arriving
 * payload causes. waitFor polls a condition every 20 ms for up to about ten seconds (500 polls)
 * before asserting it, because the tween thread steps on its own schedule.
 */
package net.dalvozo.puppyclicker;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.commands.arguments.EntityAnchorArgument.Anchor;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.dalvozo.puppyclicker.packets.ClientboundTweenCameraPayload;
import net.dalvozo.puppyclicker.tweens.Ease;
import net.dalvozo.puppyclicker.tweens.Tween;
import net.dalvozo.puppyclicker.tweens.TweenManager;

// The client start, its tween thread, and the camera turn when the payload arrives.
class ClientJobsTest {

    private static long started;

    @BeforeAll
    static void start() {
        new PuppyclickerMod().onInitialize();
        // Taken just before the client start, so the first tween step can be measured from it.
        started = System.nanoTime();
        new PuppyclickerModClient().onInitializeClient();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) Thread.sleep(20);
        assertTrue(condition.getAsBoolean());
    }

    @Test
    void tweenThreadStepsTweensByItselfAfterFiveSeconds() throws InterruptedException {
        AtomicLong firstStep = new AtomicLong();
        // compareAndSet from 0 records only the time of the first step.
        Tween tween = TweenManager.create(0, 1, 0.1f, Ease.LINEAR, n -> firstStep.compareAndSet(0, System.nanoTime()));
        tween.start();
        waitFor(() -> tween.finished);
        // The first step must come at least 4.9 s after the client start, which allows 0.1 s of
        // slack on the five-second wait.
        assertTrue(firstStep.get() - started >= 4_900_000_000L);
        // After finishing, total holds the end value 1.
        assertEquals(1, tween.total);
    }

    @Test
    void tweenThreadKeepsSteppingWhileOtherThreadsCreateTweens() throws InterruptedException {
        Tween first = TweenManager.create(0, 1, 0.01f, Ease.LINEAR, n -> {});
        first.start();
        // This first tween confirms that the thread is already stepping before the load below
        // begins.
        waitFor(() -> first.finished);
        // 200 bursts of 50 give 10,000 tweens, created and started from the test thread every 3 ms
        // while the tween thread steps. The final tween must still finish.
        for (int i = 0; i < 200; i++) {
            for (int k = 0; k < 50; k++) TweenManager.create(0, 1, 0.05f, Ease.LINEAR, n -> {}).start();
            Thread.sleep(3);
        }
        Tween last = TweenManager.create(0, 1, 0.01f, Ease.LINEAR, n -> {});
        last.start();
        waitFor(() -> last.finished);
    }

    @Test
    void payloadTurnsTheAttachedPlayersOwnCamera() throws InterruptedException {
        ServerPlayer rex = new ServerPlayer("Rex", new Level(false), 0, 64, 0);
        Vec3 target = new Vec3(3, 70, -4);
        // Sending encodes the payload, decodes it and hands it to rex.client. That client's
        // receiver turns its camera toward the target.
        ServerPlayNetworking.send(rex, new ClientboundTweenCameraPayload(target));
        float pitch = PuppyclickerMod.getLookAtX(rex.client, Anchor.EYES, target);
        float yaw = PuppyclickerMod.getLookAtY(rex.client, Anchor.EYES, target);
        waitFor(() -> rex.client.getXRot() == pitch && rex.client.getYRot() == yaw);
        // The server-side player keeps pitch 0, so the turn happens only on the client copy.
        assertEquals(0, rex.getXRot());
    }
}
