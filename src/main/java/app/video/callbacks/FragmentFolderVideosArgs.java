/*
 * Typed holder for the folder-name argument of the folder videos screen. fromBundle reads the
 * "folderName" key written by ActionFragmentVideosToFragmentFolderVideos.getArguments. It throws
 * IllegalArgumentException when the key is absent or maps to null, so an instance built from a
 * bundle always holds a non-null name.
 */
package app.video.callbacks;

import android.os.Bundle;

import app.dialogs.NullChecks;
import androidx.navigation.NavArgs;

public final class FragmentFolderVideosArgs implements NavArgs {
    public final String folderName;
    public FragmentFolderVideosArgs(String folderName) {
        this.folderName=folderName;

    }
    public static final FragmentFolderVideosArgs fromBundle(Bundle bundle) {
        NullChecks.checkNotNullParameter(bundle, "bundle");
        // Setting this class's loader before reading lets the bundle unparcel its contents with
        // the app's own classes.
        bundle.setClassLoader(FragmentFolderVideosArgs.class.getClassLoader());
        // A missing key and a key stored with a null value are reported with different messages.
        if (bundle.containsKey("folderName")) {
            String string = bundle.getString("folderName");
            if (string != null) {
                return new FragmentFolderVideosArgs(string);
            }
            throw new IllegalArgumentException("Argument \"folderName\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"folderName\" is missing and does not have an android:defaultValue");
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FragmentFolderVideosArgs)) {
            return false;
        }
        FragmentFolderVideosArgs  fragmentFolderVideosArgs = (FragmentFolderVideosArgs) other;
        if (!NullChecks.areEqual(this.folderName, fragmentFolderVideosArgs.folderName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.folderName.hashCode();
    }

    @Override
    public String toString() {
        return "FragmentFolderVideosArgs(folderName=" + this.folderName + ")";
    }
}
