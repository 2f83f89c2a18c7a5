// Stand-in for the Play Billing library's iterator over its immutable list.
package c.c.b.b.h.g;

import java.util.Iterator;
import java.util.List;

public final class q<E> implements Iterator<E> {
    private final List<E> items;
    private int next;

    q(List<E> items) {
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return next < items.size();
    }

    @Override
    public E next() {
        // Past the end get throws IndexOutOfBoundsException, where the library's iterator throws
        // NoSuchElementException.
        return items.get(next++);
    }
}
