/*
 * A mutable position and velocity pair for one spring snapshot.
 */
package app.animation;

public final class SpringState {
    public double position;
    public double velocity;
}
