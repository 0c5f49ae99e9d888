/*
 * Value wrapper around a path string. Two FilePath objects are equal when their path strings are
 * equal, and hashCode hashes that same string, so equal objects share a hash.
 */
package app.file;

import static app.dialogs.NullChecks.areEqual;
import static app.dialogs.NullChecks.checkNotNullParameter;

public final class FilePath {
    public final String path;

    public FilePath(String filePath) {
        // Checked here so that equals and hashCode can use path without a null guard.
        checkNotNullParameter(filePath, "filePath");
        this.path = filePath;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof FilePath) {
            return areEqual(((FilePath) other).path, this.path);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.path.hashCode();
    }
}
