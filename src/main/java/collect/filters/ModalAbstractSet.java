/*
 * An abstract set whose mutators branch on a mutable mode field, while subclasses supply iterator
 * and size. In mode 1, the default constructor's choice, every overridden mutator throws
 * UnsupportedOperationException. Mode 0 forwards add, addAll, clear, remove and retainAll to
 * AbstractSet and runs its own removeAll. Any other mode forwards the same calls except removeAll
 * and retainAll, which throw.
 */
package collect.filters;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import com.google.common.collect.Multiset;

public abstract class ModalAbstractSet extends AbstractSet {

	/**
	 * Read on every mutator call, so changing it later switches the behaviour of the next call.
	 */
	public int mode;

	public ModalAbstractSet() {
		this(1);
	}

	public ModalAbstractSet(int mode) {
		super();
		this.mode = mode;
	}

	@Override
	public final boolean add(final Object e) {
		switch (mode) {
			case 0:
				// AbstractCollection.add throws UnsupportedOperationException, so add succeeds in
				// no mode. addAll in turn fails on a non-empty argument and returns false on an
				// empty one.
				return super.add(e);
			case 1:
				throw new UnsupportedOperationException();
			default:
				return super.add(e);
		}
	}

	@Override
	public final boolean addAll(Collection collections) {
		switch (mode) {
			case 1:
				throw new UnsupportedOperationException();
			default:
				return super.addAll(collections);
		}
	}

	@Override
	public void clear() {
		switch (mode) {
			case 1:
				throw new UnsupportedOperationException();
			default:
				super.clear();
				return;
		}
	}

	@Override
	public boolean remove(Object o) {
		switch (mode) {
			case 1:
				throw new UnsupportedOperationException();
			default:
				return super.remove(o);
		}
	}

	@Override
	public boolean removeAll(Collection c) {
		switch (mode) {
			case 0: {
				// A Multiset is reduced to its distinct elements, so each value is handled once no
				// matter how many times it occurs.
				if (c instanceof Multiset) {
					c = ((Multiset) c).elementSet();
				}
				boolean changed = false;
				// Iterate over this set when the argument is a larger set, otherwise over the argument.
				if (c instanceof Set && c.size() > size()) {
					// Example: if this set holds 3 elements and c is a Set of 100, this takes 3
					// contains checks instead of 100 remove calls. It relies on the subclass
					// iterator supporting remove.
					Iterator iterator = iterator();
					while (iterator.hasNext()) {
						if (c.contains(iterator.next())) {
							iterator.remove();
							changed = true;
						}
					}
				} else {
					for (Object o : c) {
						changed |= remove(o);
					}
				}
				return changed;
			}
			default:
				throw new UnsupportedOperationException();
		}
	}


	@Override
	public boolean retainAll(Collection c) {
		switch (mode) {
			case 0:
				return super.retainAll((Collection<?>) c);
			case 1:
			default:
				throw new UnsupportedOperationException();
		}
	}


}
