/*
 * Extends the filtered view to sorted sets, which requires the backing collection to be a
 * SortedSet. headSet, subSet and tailSet wrap the backing range views with the same predicate, so
 * those results stay live and filtered. first scans upward from the smallest element, and last
 * steps down through smaller and smaller head sets. The comparator is taken unchanged from the
 * backing set.
 */
package collect.filters;

import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.SortedSet;

import base.Predicate;

public final class FilteredSortedSet extends FilteredSet implements SortedSet {
   public FilteredSortedSet(SortedSet unfiltered, Predicate predicate) {
      super(unfiltered, predicate);
   }

   public final Comparator comparator() {
      // The cast holds because the only constructor takes a SortedSet, and the class is final.
      return ((SortedSet)this.unfiltered).comparator();
   }

   public final SortedSet headSet(Object toElement) {
      return new FilteredSortedSet(((SortedSet)this.unfiltered).headSet(toElement), this.predicate);
   }

   public final SortedSet subSet(Object fromElement, Object toElement) {
      return new FilteredSortedSet(((SortedSet)this.unfiltered).subSet(fromElement, toElement), this.predicate);
   }

   /**
    * Returns the smallest accepted element in backing order and throws NoSuchElementException when
    * no element is accepted.
    */
   public final Object first() {
      Iterator iterator = this.unfiltered.iterator();
      Predicate predicate = this.predicate;
      while (iterator.hasNext()) {
         Object element = iterator.next();
         if (predicate.apply(element)) {
            return element;
         }
      }
      throw new NoSuchElementException();
   }

   public final SortedSet tailSet(Object fromElement) {
      return new FilteredSortedSet(((SortedSet)this.unfiltered).tailSet(fromElement), this.predicate);
   }

   public final Object last() {
      SortedSet set = (SortedSet)this.unfiltered;

      // Walk backwards through ever smaller head sets until a matching element is found.
      while(true) {
         // Example: with {1, 2, 3} and an even-number predicate, 3 is rejected, headSet(3) gives
         // {1, 2}, and 2 is returned. If nothing matches, the head set eventually becomes empty
         // and its last() throws NoSuchElementException.
         Object element = set.last();
         if (this.predicate.apply(element)) {
            return element;
         }

         set = set.headSet(element);
      }
   }
}
