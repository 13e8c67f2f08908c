/*
 * Drives tweens by hand and records every value and finish callback in two lists. The manager test
 * calls TweenManager.update between real sleeps. The other tests pass explicit millisecond amounts
 * to Tween.update. JUnit creates a new instance for each test, so both lists start empty every
 * time.
 */
package net.dalvozo.puppyclicker;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.dalvozo.puppyclicker.tweens.Ease;
import net.dalvozo.puppyclicker.tweens.Tween;
import net.dalvozo.puppyclicker.tweens.TweenManager;

// The tween library's public calls.
class TweensTest {

    private final List<Float> updates = new ArrayList<>();
    private final List<Float> finishes = new ArrayList<>();

    @Test
    void managerStepsByRealTimeAndDropsFinishedTweens() throws Exception {
        // Runs linearly from 0 to 1000 over one second, about one unit per millisecond, so after
        // the 50 ms sleep the last value is at least 50.
        Tween tween = TweenManager.create(0, 1000, 1, Ease.LINEAR, updates::add);
        // Chaining a tween from a callback.
        tween.onFinish = n -> { finishes.add(n); TweenManager.create(n, 0, 1, Ease.LINEAR, updates::add); };
        tween.start();
        TweenManager.update();
        Thread.sleep(50);
        TweenManager.update();
        float afterSleep = updates.get(updates.size() - 1);
        assertTrue(afterSleep >= 50 && afterSleep < 1000);
        for (int i = 0; i < 300 && !tween.finished; i++) {
            Thread.sleep(10);
            TweenManager.update();
        }
        // onFinish fires exactly once, with the end value 1000.
        assertEquals(List.of(1000f), finishes);
        var active = TweenManager.class.getDeclaredField("activeTweens");
        active.setAccessible(true);
        // A finished tween stays in the private activeTweens list, read here through reflection,
        // until the next update removes it.
        assertTrue(((List<?>) active.get(null)).contains(tween));
        TweenManager.update();
        assertFalse(((List<?>) active.get(null)).contains(tween));
    }

    @Test
    void tweenEasesAndEndsExactlyOnItsEndValue() {
        Tween tween = new Tween(10, 20, 0.2f, Ease.QUAD_IN, updates::add);
        tween.onFinish = finishes::add;
        tween.start();
        // QUAD_IN over 0.2 s: 100 ms is halfway, which eases to 0.25, so the value is 10 + 0.25 ×
        // 10 = 12.5.
        tween.update(100);
        // The total reaches 250 ms, past the 200 ms length, so the value lands exactly on 20 and
        // onFinish fires.
        tween.update(150);
        assertEquals(List.of(12.5f, 20f), updates);
        assertEquals(List.of(20f), finishes);
        assertEquals(20, tween.total);
        // Updates after finishing record nothing.
        tween.update(100);
        assertEquals(2, updates.size());
    }

    @Test
    void pausedTweensHoldAndCancelledOnesStop() {
        Tween tween = new Tween(0, 10, 1, Ease.LINEAR, updates::add);
        tween.onFinish = finishes::add;
        // An update before start records nothing.
        tween.update(500);
        tween.start();
        tween.pause();
        tween.update(500);
        assertTrue(updates.isEmpty());
        tween.resume();
        // 500 of 1000 ms gives 5, so neither the update before start nor the paused update
        // counted.
        tween.update(500);
        assertEquals(List.of(5f), updates);
        // Cancelling stops further updates and never fires onFinish.
        tween.cancel();
        tween.update(500);
        assertEquals(List.of(5f), updates);
        assertTrue(finishes.isEmpty());
    }

    @Test
    void easesRunFromZeroToOneAndBackOvershoots() {
        // Every ease maps 0 to 0 and 1 to 1, within 1e-5.
        for (Ease ease : Ease.values()) {
            assertEquals(0, ease.result(0), 1e-5, ease.name());
            assertEquals(1, ease.result(1), 1e-5, ease.name());
        }
        // The back eases leave the 0 to 1 range partway through.
        assertTrue(Ease.BACK_IN.result(0.3f) < 0);
        assertTrue(Ease.BACK_OUT.result(0.7f) > 1);
    }
}
