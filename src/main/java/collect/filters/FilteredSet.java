/*
 * Presents a live Set view of a backing collection that shows only the elements a predicate
 * accepts. Nothing is cached: each read, such as size, isEmpty, contains or iteration, runs the
 * predicate against the backing collection again, so changes made there show up at once. Writes go
 * straight through to the backing collection. Adds reject any element the predicate refuses, and
 * removals only touch elements the predicate accepts, so hidden elements survive every operation.
 * Each public Set method forwards to a matching *Filtered method that does the work.
 */
package collect.filters;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

import base.Predicate;

public class FilteredSet extends AbstractCollection implements Set {
   /**
    * Stored as passed; changes made through this view change it, and changes made to it appear
    * here.
    */
   public final Collection unfiltered;
   public final Predicate predicate;

   public FilteredSet(Set unfiltered, Predicate predicate) {
      this.unfiltered = unfiltered;
      this.predicate = predicate;
   }

   /**
    * An element the predicate refuses causes an IllegalArgumentException, so the view never takes
    * in something it could not then show. Otherwise the backing add's result is returned, which is
    * false for a duplicate.
    */
   public final boolean addFiltered(Object element) {
      if (this.predicate.apply(element)) {
         return this.unfiltered.add(element);
      } else {
         throw new IllegalArgumentException();
      }
   }

   public final boolean add(Object element) {
      return this.addFiltered(element);
   }

   public final boolean addAll(Collection collection) {
      return this.addAllFiltered(collection);
   }

   public final boolean addAllFiltered(Collection coll) {
      // Every element is checked before any is added, so one rejected element leaves the backing
      // collection unchanged.
      for (Object element : coll) {
         if (!this.predicate.apply(element)) {
            throw new IllegalArgumentException();
         }
      }

      return this.unfiltered.addAll(coll);
   }

   public final void clear() {
      this.clearFiltered();
   }

   public final boolean contains(Object element) {
      return this.containsFiltered(element);
   }

   public final boolean containsAll(Collection collection) {
      return this.containsAllFiltered(collection);
   }

   // Removes every element matching the predicate; random-access lists are compacted in place.
   public final void clearFiltered() {
      Iterable unfiltered = this.unfiltered;
      Predicate predicate = this.predicate;
      if (unfiltered instanceof RandomAccess && unfiltered instanceof List) {
         List list = (List) unfiltered;
         // to is the next slot for a kept element and from is the scan position. Example: in [a,
         // B, c] where only B matches, a stays at 0, B is skipped, c is copied to slot 1, and then
         // subList(2, 3) is cleared, leaving [a, c].
         int to = 0;
         for (int from = 0; from < list.size(); from++) {
            Object element = list.get(from);
            if (!predicate.apply(element)) {
               if (from > to) {
                  try {
                     list.set(to, element);
                  } catch (UnsupportedOperationException | IllegalArgumentException e) {
                     // If the list refuses set, the remaining work goes to d_2.K with the current
                     // positions, and this method returns without trimming the tail.
                     com.bumptech.glide.d_2.K(list, predicate, to, from);
                     return;
                  }
               }
               to++;
            }
         }
         // Removes everything after the last kept element in a single call.
         list.subList(to, list.size()).clear();
      } else {
         // Any other collection removes matching elements through its iterator one by one.
         Iterator iterator = unfiltered.iterator();
         while (iterator.hasNext()) {
            if (predicate.apply(iterator.next())) {
               iterator.remove();
            }
         }
      }
   }

   public final boolean equals(Object object) {
      return com.bumptech.glide.d_2.l(this, object);
   }

   public final boolean containsFiltered(Object element) {
      boolean contained = false;
      try {
         // If the backing collection rejects the argument's type or a null with one of these
         // exceptions, the element counts as absent instead of the exception propagating.
         contained = this.unfiltered.contains(element);
      } catch (ClassCastException | NullPointerException e) {
      }
      // An element must also pass the predicate, so a hidden element in the backing collection
      // reads as absent.
      return contained && this.predicate.apply(element);
   }

   public final boolean containsAllFiltered(Collection collection) {
      for (Object element : collection) {
         // Goes through containsFiltered, so each element must be present and accepted by the
         // predicate.
         if (!contains(element)) {
            return false;
         }
      }

      return true;
   }

   public final int hashCode() {
      return com.bumptech.glide.d_2.u(this);
   }

   public final boolean isEmpty() {
      return this.isEmptyFiltered();
   }

   public final Iterator iterator() {
      return this.iteratorFiltered();
   }

   public final Iterator iteratorFiltered() {
      return new FilteringIterator(this.unfiltered.iterator(), this.predicate);
   }

   // Empty when no element of the backing collection matches the predicate.
   public final boolean isEmptyFiltered() {
      Iterator iterator = this.unfiltered.iterator();
      Predicate predicate = this.predicate;
      com.google.common.base.b_2.d(predicate, "predicate");
      // Only whether index has moved off -1 matters. The loop stops at the first match, so an
      // empty result costs a full scan.
      int index = -1;
      int position = 0;
      while (iterator.hasNext()) {
         if (predicate.apply(iterator.next())) {
            index = position;
            break;
         }
         ++position;
      }

      return index == -1;
   }

   public final boolean removeFiltered(Object element) {
      // The visibility check runs first, so a hidden element is never removed and the call returns
      // false for it.
      return this.containsFiltered(element) && this.unfiltered.remove(element);
   }

   public final boolean remove(Object element) {
      return this.removeFiltered(element);
   }

   public final boolean removeAllFiltered(Collection collection) {
      boolean changed = false;
      Iterator iterator = this.unfiltered.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         // Only visible elements are candidates, so hidden elements stay even if collection
         // contains them.
         if (this.predicate.apply(element) && collection.contains(element)) {
            iterator.remove();
            changed = true;
         }
      }

      return changed;
   }

   public final boolean retainAllFiltered(Collection collection) {
      boolean changed = false;
      Iterator iterator = this.unfiltered.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         // Removes only visible elements that are missing from collection; hidden ones are kept
         // whatever collection holds.
         if (this.predicate.apply(element) && !collection.contains(element)) {
            iterator.remove();
            changed = true;
         }
      }

      return changed;
   }

   public final boolean removeAll(Collection collection) {
      return this.removeAllFiltered(collection);
   }

   public final boolean retainAll(Collection collection) {
      return this.retainAllFiltered(collection);
   }

   /**
    * Counts by scanning the whole backing collection on every call, so the cost grows with the
    * backing size, not the visible size.
    */
   public final int sizeFiltered() {
      int n = 0;

      for (Object element : this.unfiltered) {
         if (this.predicate.apply(element)) {
            ++n;
         }
      }

      return n;
   }

   public final int size() {
      return this.sizeFiltered();
   }

   public final Object[] toArrayFiltered() {
      Iterator iterator = this.iteratorFiltered();
      ArrayList list = new ArrayList();
      while (iterator.hasNext()) {
         list.add(iterator.next());
      }
      return list.toArray();
   }

   public final Object[] toArrayFilteredInto(Object[] array) {
      Iterator iterator = this.iteratorFiltered();
      ArrayList list = new ArrayList();
      while (iterator.hasNext()) {
         list.add(iterator.next());
      }
      // List.toArray(array) either fills array when the filtered elements fit or allocates a new
      // array of its runtime type.
      return list.toArray(array);
   }

   public final Object[] toArray() {
      return this.toArrayFiltered();
   }

   public final Object[] toArray(Object[] array) {
      return this.toArrayFilteredInto(array);
   }
}
