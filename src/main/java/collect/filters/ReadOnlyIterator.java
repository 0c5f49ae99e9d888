/*
 * A base for iterators that never allow removal; remove always throws
 * UnsupportedOperationException.
 */
package collect.filters;

import java.util.Iterator;

public abstract class ReadOnlyIterator implements Iterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
