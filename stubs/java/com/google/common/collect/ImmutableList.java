// Stand-in for Guava's ImmutableList: a null-hostile list built with ImmutableList.Builder.
package com.google.common.collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList<E> extends ImmutableCollection<E>
        implements List<E>, RandomAccess {
    ImmutableList() {}

    /** Collects elements in order; build() makes the list. */
    public static final class Builder<E> {
        private final List<E> mElements = new ArrayList<E>();

        public Builder() {}

        public Builder<E> add(E element) {
            if (element == null) {
                throw new NullPointerException("null element in ImmutableList");
            }
            mElements.add(element);
            return this;
        }

        public ImmutableList<E> build() {
            return new ListView<E>(Collections.unmodifiableList(new ArrayList<E>(mElements)));
        }
    }

    /** Every List method answered by a read-only list. */
    private static final class ListView<E> extends ImmutableList<E> {
        private final List<E> mList;

        ListView(List<E> list) {
            mList = list;
        }

        @Override public UnmodifiableIterator<E> iterator() {
            return iterate(mList.iterator());
        }
        @Override public int size() { return mList.size(); }
        @Override public E get(int index) { return mList.get(index); }
        @Override public int indexOf(Object o) { return mList.indexOf(o); }
        @Override public int lastIndexOf(Object o) { return mList.lastIndexOf(o); }
        @Override public ListIterator<E> listIterator() { return mList.listIterator(); }
        @Override public ListIterator<E> listIterator(int i) { return mList.listIterator(i); }
        /**
         * Guava's subList returns an ImmutableList; this stub returns the wrapped list's plain
         * read-only List view instead.
         */
        @Override public List<E> subList(int from, int to) { return mList.subList(from, to); }
        @Override public E set(int index, E element) { return mList.set(index, element); }
        @Override public void add(int index, E element) { mList.add(index, element); }
        @Override public E remove(int index) { return mList.remove(index); }
        @Override public boolean addAll(int index, Collection<? extends E> c) {
            return mList.addAll(index, c);
        }
        @Override public boolean equals(Object o) { return o == this || mList.equals(o); }
        @Override public int hashCode() { return mList.hashCode(); }
    }
}
