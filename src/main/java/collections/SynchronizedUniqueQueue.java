package collections;

/**
 * Runs poll, clear and addIfAbsent under one private lock, so the presence check and the add
 * inside addIfAbsent happen together.
 */
public class SynchronizedUniqueQueue<T> extends UniqueQueue<T> {
    private final Object lock = new Object();

    @Override
    public T poll() {
        synchronized (lock) {
            return super.poll();
        }
    }

    @Override
    public void clear() {
        synchronized (lock) {
            super.clear();
        }
    }

    @Override
    public boolean addIfAbsent(T element) {
        synchronized (lock) {
            return super.addIfAbsent(element);
        }
    }
}
