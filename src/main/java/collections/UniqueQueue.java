package collections;

import java.util.LinkedList;

/**
 * FIFO queue that refuses an element already present by equals, checked by a linear scan of the
 * LinkedList; poll returns null when empty.
 */
public class UniqueQueue<T> {
    private final LinkedList<T> items;

    public UniqueQueue() {
        items = new LinkedList<>();
    }

    private boolean contains(T element) {
        return items.contains(element);
    }

    public T poll() {
        return items.poll();
    }

    public void clear() {
        items.clear();
    }

    public boolean addIfAbsent(T element) {
        if (contains(element)) {
            return false;
        }
        return items.add(element);
    }
}
