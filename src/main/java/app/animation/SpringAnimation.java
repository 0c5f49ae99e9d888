/*
 * Holds one spring's position and velocity snapshots and pushes values that are jumped to onto
 * knob views. setValue writes the new position, notifies the clock with this spring's id, and
 * copies the position into each listener's knob before requesting a redraw. It then sets the end
 * value to that position and zeroes the velocity, so isAtRest reports true right afterwards.
 */
package app.animation;

import androidx.emoji2.text.s;

import it.beppi.knoblibrary.Knob;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Spring state that can be jumped to a value, redrawing the knobs listening to it.
 */
public final class SpringAnimation {

    public static int idCounter = 0;

    public final String id;
    public final s clock;
    public SpringConfig config;

    public final SpringState current = new SpringState();
    public final SpringState previous = new SpringState();
    public final SpringState rendered = new SpringState();

    public boolean settled = true;
    public final CopyOnWriteArraySet<SpringListener> listeners = new CopyOnWriteArraySet<>();

    public double endValue;
    public double value;
    public double displacement = 0.0;
    public boolean started;

    public SpringAnimation(s clock) {
        this.clock = clock;
        // Ids run spring:0, spring:1 and so on, one for each construction, taken from the shared
        // static counter.
        this.id = "spring:" + idCounter++;
        SpringConfig springConfig = SpringConfig.defaultConfig;
        if (springConfig == null) {
            throw new IllegalArgumentException("springConfig is required");
        }
        this.config = springConfig;
    }

    // At rest when velocity and distance to the end value are within 0.005, or without tension.
    public boolean isAtRest() {
        return Math.abs(current.velocity) <= 0.005
                && (Math.abs(endValue - current.position) <= 0.005
                || (this.config.tension) == 0.0);
    }

    public void setValue(double value) {
        this.value = value;
        current.position = value;
        this.clock.a(this.id);
        for (SpringListener listener : listeners) {
            // Each listener must be a w9.a_2, or this cast throws.
            w9.a_2 knobListener = (w9.a_2) listener;
            knobListener.getClass();
            double position = current.position;
            Knob knob = knobListener.a;
            knob.v0 = position;
            knob.postInvalidate();
        }
        // The listeners already ran above, so they see the new position before endValue and
        // velocity change.
        endValue = current.position;
        rendered.position = endValue;
        current.velocity = 0.0D;
    }
}
