// Stand-in for the Play Billing library's immutable list.
package c.c.b.b.h.g;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class s<E> extends AbstractList<E> {
    private final List<E> items;

    private s(List<E> items) {
        this.items = items;
    }

    public static <E> s<E> p(List<E> list) {
        // Null elements are kept here, while the library's immutable list rejects them.
        return new s<>(new ArrayList<>(list));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public q<E> iterator() {
        return new q<>(items);
    }
}
