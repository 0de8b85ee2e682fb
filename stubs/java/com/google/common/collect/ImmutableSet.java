// Stand-in for Guava's ImmutableSet: a null-hostile set that keeps insertion order.
package com.google.common.collect;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class ImmutableSet<E> extends ImmutableCollection<E> implements Set<E> {
    ImmutableSet() {}

    public static <E> ImmutableSet<E> of(E e1, E e2) {
        return copy(Arrays.asList(e1, e2));
    }

    /** A copy of the elements, duplicates dropped; a null element throws NullPointerException. */
    static <E> ImmutableSet<E> copy(Collection<? extends E> elements) {
        final Set<E> set = new LinkedHashSet<E>();
        for (E element : elements) {
            if (element == null) {
                throw new NullPointerException("null element in ImmutableSet");
            }
            set.add(element);
        }
        return new ImmutableSet<E>() {
            @Override
            public UnmodifiableIterator<E> iterator() {
                return iterate(set.iterator());
            }

            @Override
            public int size() {
                return set.size();
            }

            @Override
            public boolean contains(Object o) {
                return set.contains(o);
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        return o == this
                || (o instanceof Set && ((Set<?>) o).size() == size() && containsAll((Set<?>) o));
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (E element : this) {
            hash += element.hashCode();
        }
        return hash;
    }
}
