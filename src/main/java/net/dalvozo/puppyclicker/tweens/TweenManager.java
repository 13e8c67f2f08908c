package net.dalvozo.puppyclicker.tweens;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public class TweenManager {
	private static ArrayList<Tween> activeTweens = new ArrayList<>();

	private static boolean watch = false;
	private static long startTime = 0;

	/**
	 * Generates a tween and stores it into {@code activeTweens}.
	 * @param startNum The starting number.
	 * @param endNum The ending number.
	 * @param duration The duration of the tween in seconds.
	 * @param ease The easing type to use.
	 * @param onUpdate An anonymous {@code Consumer} that represents the event that activates every time the tween updates.
	 *
	 * @return The Tween object created from the constructor.
	 */
	public static synchronized Tween create(float startNum, float endNum, float duration, Ease ease, Consumer<Float> onUpdate) {
		Tween twn = new Tween(startNum, endNum, duration, ease, onUpdate);
		activeTweens.add(twn);
		return twn;
	}

	/**
	 * Each tween advances by whole milliseconds since the previous call; the first call advances
	 * by 0.
	 */
	public static synchronized void update() {
		long curTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
		if(!watch) {
			watch = true;
			startTime = curTime;
		}
		// Finished tweens are removed after the pass, which walks a copy so that a callback may call
		// create(); a tween that finishes this pass leaves on the next call.
		ArrayList<Tween> queuedDeletion = new ArrayList<>();
		if(!activeTweens.isEmpty()) {
			for(Tween activeTween : new ArrayList<>(activeTweens)) {
				if(activeTween.finished) {
					queuedDeletion.add(activeTween);
					continue;
				}
				activeTween.update((curTime - startTime));
			}
		}
		for(Tween tween : queuedDeletion) {
			activeTweens.remove(tween);
		}
		queuedDeletion.clear();
		startTime = curTime;
	}
}
