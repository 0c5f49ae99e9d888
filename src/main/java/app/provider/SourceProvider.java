/*
 * Declares a single call that supplies an AudioEffectHolder to its caller.
 */
package app.provider;

import dao.AudioEffectHolder;

public interface SourceProvider {

    AudioEffectHolder getSource();

}
