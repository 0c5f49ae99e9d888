/*
 * Converts spring values on the origami scale to tension and friction, and keeps them as final
 * fields.
 */
package app.animation;

/**
 * Immutable configuration for a spring animation.
 */
public final class SpringConfig {

    public final double tension;
    public final double friction;

    public SpringConfig(double tension, double friction) {
        this.tension = tension;
        this.friction = friction;
    }

    public static SpringConfig fromOrigamiValues(double origamiTension, double origamiFriction) {
        // Zero maps to zero; otherwise the mapping is linear, so the default (40, 7) gives tension
        // 194 + 10 × 3.62 = 230.2 and friction 25 − 3 = 22.
        SpringConfig springConfig = new SpringConfig(
                (origamiTension == 0.0 ? 0.0 : 194.0 + (origamiTension - 30.0) * 3.62),
                (origamiFriction == 0.0 ? 0.0 : 25.0 + (origamiFriction - 8.0) * 3.0));
        return springConfig;
    }

    public static final SpringConfig defaultConfig = fromOrigamiValues(40, 7);
}
