// Stand-in for Guava's ImmutableCollection: the base of the immutable collections; every mutator
// throws UnsupportedOperationException (AbstractCollection's add, iterators without remove).
package com.google.common.collect;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/**
 * Removals here throw only when an element would go, unlike Guava, which always throws.
 */
public abstract class ImmutableCollection<E> extends AbstractCollection<E>
        implements Serializable {
    ImmutableCollection() {}

    @Override
    public abstract UnmodifiableIterator<E> iterator();

    /** Walks the elements without letting them be removed. */
    static <E> UnmodifiableIterator<E> iterate(final Iterator<? extends E> elements) {
        return new UnmodifiableIterator<E>() {
            @Override
            public boolean hasNext() {
                return elements.hasNext();
            }

            @Override
            public E next() {
                return elements.next();
            }
        };
    }

    /** A read-only view over a collection that nothing else holds. */
    static <E> ImmutableCollection<E> view(final Collection<E> elements) {
        return new ImmutableCollection<E>() {
            @Override
            public UnmodifiableIterator<E> iterator() {
                return iterate(elements.iterator());
            }

            @Override
            public int size() {
                return elements.size();
            }
        };
    }
}
