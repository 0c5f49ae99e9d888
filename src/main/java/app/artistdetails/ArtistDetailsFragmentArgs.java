/*
 * Carries the one required navigation argument of the artist details screen, an artist id read
 * from the "extra_artist_id" bundle key; two instances are equal exactly when their ids match.
 */
package app.artistdetails;

import android.os.Bundle;

import app.dialogs.NullChecks;
import androidx.navigation.NavArgs;

public final class ArtistDetailsFragmentArgs implements NavArgs {
    public final long artistId;

    public ArtistDetailsFragmentArgs(long artistId) {
        this.artistId = artistId;
    }

    public static final ArtistDetailsFragmentArgs fromBundle(Bundle bundle) {
        NullChecks.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(ArtistDetailsFragmentArgs.class.getClassLoader());
        // A missing key throws rather than falling through, because getLong would otherwise
        // quietly return 0.
        if (!bundle.containsKey("extra_artist_id")) {
            throw new IllegalArgumentException("Required argument \"extra_artist_id\" is missing and does not have an android:defaultValue");
        }
        return new ArtistDetailsFragmentArgs(bundle.getLong("extra_artist_id"));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArtistDetailsFragmentArgs)) {
            return false;
        }
        return this.artistId == ((ArtistDetailsFragmentArgs) other).artistId;
    }

    @Override
    public final int hashCode() {
        long j = this.artistId;
        // Folds the high 32 bits into the low ones, as Long.hashCode does: id 5 gives 5, and id -1
        // gives 0xFFFFFFFF00000000, which truncates to 0.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        return "ArtistDetailsFragmentArgs(extraArtistId=" + this.artistId + ")";
    }
}
