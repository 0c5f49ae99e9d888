/*
 * Declares a single untyped getter; callers must cast the returned Object.
 */
package app.provider;

public interface ValueProvider {
    Object getValue();
}
