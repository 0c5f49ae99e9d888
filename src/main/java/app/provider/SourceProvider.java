package app.provider;

/**
 * Exposes one AudioEffectHolder to callers through getSource.
 */
public interface SourceProvider {

    AudioEffectHolder getSource();

}
