package net.dalvozo.puppyclicker.tweens;

import java.util.function.Consumer;

public class Tween {
	/**
	 * New tweens stay paused until start() is called.
	 */
	public boolean paused = true;
	public boolean finished = false;
	private float elapsed = 0;
	private float duration = 0;

	private Ease easeType = Ease.LINEAR;

	private float start = 0;
	private float end = 0;

	public float total = 0;

	public Consumer<Float> onUpdate = null;
	public Consumer<Float> onFinish = null;

	public void start() {
		paused = false;
		elapsed = 0f;
		// total reads 0, not start, until the next update.
		total = 0f;
		finished = false;
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public void cancel() {
		finished = true;
	}

	/**
	 * A Tween is a simple interpolation between two values over a specific period of time.
	 * <p>Once finished, {@code Tween}s are automatically deleted from the global {@code TweenManager.activeTweens} list.</p>
	 * @param startNum The starting number.
	 * @param endNum The ending number.
	 * @param duration The duration of the tween in seconds.
	 * @param ease The easing type to use.
	 * @param onUpdate An anonymous {@code Consumer} that represents the event that activates every time the tween updates.
	 */
	public Tween(float startNum, float endNum, float duration, Ease ease, Consumer<Float> onUpdate) {
		start = startNum;
		end = endNum;
		total = startNum;
		this.duration = duration;
		easeType = ease;
		this.onUpdate = onUpdate;
	}

	/**
	 * Updates the Tween's values.
	 * @param trueDelta The true milliseconds between ticks.
	 */
	public void update(long trueDelta) {
		if(paused || finished) return;
		// Milliseconds to seconds: 50 ms advances elapsed by 0.05.
		float delta = trueDelta/1000f;
		elapsed += delta;
		// Progress is clamped to 1, so the last onUpdate receives end. A zero duration with no
		// elapsed time makes the ratio NaN.
		total = start + ( ( end - start ) * easeType.result(Math.min(elapsed/duration, 1f)) );
		onUpdate.accept(total);
		if(elapsed >= duration) {
			finished = true;
			total = end;
			if(onFinish != null) onFinish.accept(end);
		}
	}

	@Override
	public String toString() {
		return  "Tween { Duration = " + duration
				+ " | Paused = " + paused
				+ " | Elapsed = " + elapsed
				+ " | Start = " + start
				+ " | End = " + end
				+ " | Total = " + total
				+ " | Finished = " + finished + " }";
	}
}
