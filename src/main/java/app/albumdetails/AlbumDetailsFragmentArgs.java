/*
 * Navigation arguments for the album details screen, carrying one album id read from the bundle
 * key "extra_album_id". fromBundle throws IllegalArgumentException when the key is absent, since
 * no default value exists, and equality and hashing depend on the id alone.
 */
package app.albumdetails;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import app.dialogs.NullChecks;

public final class AlbumDetailsFragmentArgs implements NavArgs {

    public final long albumId;

    public AlbumDetailsFragmentArgs(long albumId) {
        this.albumId = albumId;
    }

    public static final AlbumDetailsFragmentArgs fromBundle(Bundle bundle) {
        NullChecks.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(AlbumDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("extra_album_id")) {
            return new AlbumDetailsFragmentArgs(bundle.getLong("extra_album_id"));
        }
        throw new IllegalArgumentException("Required argument \"extra_album_id\" is missing and does not have an android:defaultValue");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof AlbumDetailsFragmentArgs) && this.albumId == ((AlbumDetailsFragmentArgs) obj).albumId;
    }

    public final int hashCode() {
        long j = this.albumId;
        // Folds the 64-bit id into an int by XORing its high and low halves; for id 2^32 + 1 the
        // XOR gives 0x100000000, which casts to 0.
        return (int) (j ^ (j >>> 32));
    }

    public final String toString() {
        return "AlbumDetailsFragmentArgs(extraAlbumId=" + this.albumId + ")";
    }
}
