/*
 * Opens the private custom_artist_image preferences file through the application context and keeps
 * it in preferences. The static instance starts as null, and the constructor never sets it.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import app.dialogs.NullChecks;

public final class CustomArtistImageStore {
    public static CustomArtistImageStore instance;

    public final SharedPreferences preferences;

    public CustomArtistImageStore(Context context) {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(
                "custom_artist_image",
                Context.MODE_PRIVATE
        );

        NullChecks.checkNotNullExpression(sharedPreferences, "context.applicationConte\u2026ontext.MODE_PRIVATE\n    )");
        this.preferences = sharedPreferences;
    }
}
