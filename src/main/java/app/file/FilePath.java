package app.file;

import static l7.b_2.d;
import static l7.b_2.m;

/**
 * Equality and hash use the exact path string, so two spellings of the same location count as
 * different keys.
 */
public final class FilePath {
    public final String path;

    public FilePath(String filePath) {
        m(filePath, "filePath");
        this.path = filePath;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof FilePath) {
            return d(((FilePath) other).path, this.path);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.path.hashCode();
    }
}
