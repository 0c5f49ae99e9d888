/*
 * Opens the private artist_signatures preferences file from the given context and keeps it in
 * preferences. The static instance starts as null, and the constructor does not assign it.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import app.dialogs.NullChecks;

public final class ArtistSignatureStore {
    public static ArtistSignatureStore instance;

    public final SharedPreferences preferences;

    public ArtistSignatureStore(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "artist_signatures",
                Context.MODE_PRIVATE
        );

        NullChecks.checkNotNullExpression(sharedPreferences, "context.getSharedPrefere\u2026FS, Context.MODE_PRIVATE)");
        this.preferences = sharedPreferences;
    }
}
