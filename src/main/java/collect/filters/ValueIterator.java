/*
 * Turns an iterator over map entries into one over their values. hasNext and remove pass straight
 * to the wrapped iterator, so removal deletes the whole entry underneath.
 */
package collect.filters;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public abstract class ValueIterator implements Iterator {
    public final Iterator setIterator;

    public ValueIterator(Iterator setIterator) {
        Objects.requireNonNull(setIterator);
        this.setIterator = setIterator;
    }

    @Override
    public final boolean hasNext() {
        return setIterator.hasNext();
    }

    @Override
    public final Object next() {
        // Throws ClassCastException if the wrapped iterator yields anything other than a
        // Map.Entry.
        return ((Map.Entry) setIterator.next()).getValue();
    }

    @Override
    public final void remove() {
        setIterator.remove();
    }
}
