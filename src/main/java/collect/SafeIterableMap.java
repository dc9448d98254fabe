/*
 * Keeps entries in insertion order as a doubly linked list, looked up by a linear scan on key. Its
 * iterators stay usable when entries are removed during iteration. Every iterator is registered in
 * a weak-keyed listener map. remove notifies all live iterators about the node before unlinking
 * it, so each can move its cursor or range end off that node. iterator and descendingIterator walk
 * a range fixed between head and tail at creation, so entries appended later are not reached.
 * iteratorWithAdditions follows live next links and does reach them.
 */
package collect;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    /**
     * Oldest entry, or null when empty. It is package-visible so WithAdditionsIterator can read
     * the current head.
     */
    Node<K,V> head;

    /**
     * Newest entry, or null when empty.
     */
    private Node<K,V> tail;

    /**
     * Keys are weak so iterators that are no longer referenced drop out. The Boolean value is
     * never read.
     */
    private WeakHashMap<RemoveListener<K,V>,Boolean> listeners=new WeakHashMap<>();

    private int count=0;

    public Map.Entry<K,V> eldest() {
        return head;
    }

    /**
     * Walks from head, calling equals on each stored key, and returns null when no key matches. A
     * stored null key would throw here on the next scan.
     */
    protected Node<K, V> find(K key) {
        Node<K, V> node = head;
        while (node != null) {
            if (node.key.equals(key)) {
                break;
            }
            node = node.next;
        }
        return node;
    }

    /**
     * Registering the iterator lets remove move its cursor off deleted nodes.
     */
    public WithAdditionsIterator iteratorWithAdditions() {
        WithAdditionsIterator iterator = new WithAdditionsIterator();
        listeners.put(iterator, false);
        return iterator;
    }

    /**
     * Walks from tail back to head using the same range logic as iterator.
     */
    public Iterator<Map.Entry<K, V>> descendingIterator() {
        DescendingIterator descendingIterator = new DescendingIterator<>(this.tail, this.head);
        listeners.put(descendingIterator, false);
        return descendingIterator;
    }

    public Map.Entry<K,V> newest() {
        return tail;
    }

    /**
     * Sizes are compared first, then entries pairwise in list order. The same entries in a
     * different order are unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap map = (SafeIterableMap) other;
        if (size() != map.size()) {
            return false;
        }

        Iterator<Map.Entry<K, V>> iterator = iterator();
        Iterator iterator1 = map.iterator();
        while (iterator.hasNext() && iterator1.hasNext()) {
            Map.Entry<K, V> next = iterator.next();
            Object next1 = iterator1.next();
            if ((next == null && next1 != null) || (next != null && !next.equals(next1))) {
                return false;
            }
        }

        return !iterator.hasNext() && !iterator1.hasNext();

    }

    /**
     * Appends without checking for an existing key, so callers must check with find first, as
     * putIfAbsent does.
     */
    protected Node<K,V> addLast(K key,V v){
        Node<K,V> newNode=new Node<>(key,v);
        count++;
        if(tail==null){
            head=newNode;
            tail=newNode;
        }else{
            tail.next=newNode;
            newNode.prev=tail;
            tail=newNode;
        }
        return newNode;
    }

    /**
     * If the key exists, its stored value is returned unchanged. Otherwise the pair is appended
     * and null returned. Example: after a=1, putIfAbsent(a, 2) returns 1 and a stays 1.
     */
    public V putIfAbsent(K key,V v){
        Node<K,V> node=find(key);
        if(node!=null){
            return node.value;
        }else{
            addLast(key, v);
        }
        return null;
    }

    /**
     * Sums entry hashes, so the result ignores order. Like toString, it registers a listener
     * through iterator().
     */
    @Override
    public int hashCode() {
        int h = 0;
        Iterator<Map.Entry<K,V>> i = iterator();
        while (i.hasNext())
            h += i.next().hashCode();
        return h;
    }

    /**
     * Listeners are notified before unlinking so they can still read the node's prev and next
     * links to step off it.
     */
    public V remove(K key) {
        Node<K, V> entry = find(key);
        if (entry == null) {
            return null;
        }
        count--;
        if (!listeners.isEmpty()) {
            for (RemoveListener<K, V> iter : listeners.keySet()) {
                iter.onRemoved(entry);
            }
        }

        Node<K, V> prev = entry.prev;
        Node<K, V> next = entry.next;
        if (prev != null) {
            prev.next = next;
        } else {
            head = next;
        }

        if (entry.next != null) {
            entry.next.prev = prev;
        } else {
            tail = prev;
        }

        // The node is fully detached; every registered iterator has already moved away from it.
        entry.next = null;
        entry.prev = null;
        return entry.value;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        listeners.put(iterator, false);
        return iterator;
    }

    public int size(){
        return count;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    interface RemoveListener<K, V> {
        void onRemoved(Node<K, V> node);
    }

    /**
     * Key and value are final and setValue throws, so entries are immutable. equals and hashCode
     * assume a non-null key and value.
     */
    static class Node<K, V> implements Map.Entry<K, V> {
        Node<K, V> next;
        Node<K, V> prev;
        final K key;
        final V value;

        Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof SafeIterableMap.Node)) {
                return false;
            }
            SafeIterableMap.Node node = (SafeIterableMap.Node) other;
            return key.equals(node.key) && value.equals(node.value);
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }
    }

    /**
     * current is the node last returned, and beforeStart means the next call returns head. Because
     * it follows live links, entries appended mid-iteration are visited.
     */
    private class WithAdditionsIterator implements Iterator<Map.Entry<K,V>>,RemoveListener<K,V>{
        private Node<K,V> current;
        private boolean beforeStart = true;

        WithAdditionsIterator() {
        }

        /**
         * A removed current steps back to its predecessor, so next() returns the removed node's
         * successor. Example: with a, b, c and current b, removing b sets current to a and next()
         * returns c. If head was removed, the iterator returns to before-start and yields the new
         * head.
         */
        @Override
        public void onRemoved(Node<K, V> node) {
            if (node == current) {
                current = current.prev;
                beforeStart = current == null;
            }
        }

        @Override
        public boolean hasNext() {
            if (beforeStart) {
                //这里判断是否为空目的然后下面的next回到head
                return head != null;
            }
            return (current != null) && (current.next != null);
        }

        @Override
        public Map.Entry<K, V> next() {
            if (beforeStart) {
                beforeStart = false;
                current = head;
            } else {
                current = current != null ? current.next : null;
            }
            return current;
        }

    }

    static class AscendingIterator<K, V> extends LinkedIterator<K, V> {

        AscendingIterator(SafeIterableMap.Node<K, V> start, SafeIterableMap.Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        SafeIterableMap.Node<K, V> stepBack(SafeIterableMap.Node<K, V> node) {
            return node.prev;
        }

        @Override
        SafeIterableMap.Node<K, V> stepForward(SafeIterableMap.Node<K, V> node) {
            return node.next;
        }
    }

    private static class DescendingIterator<K, V> extends LinkedIterator<K, V> {

        DescendingIterator(SafeIterableMap.Node<K, V> start, SafeIterableMap.Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        SafeIterableMap.Node<K, V> stepBack(SafeIterableMap.Node<K, V> node) {
            return node.next;
        }

        @Override
        SafeIterableMap.Node<K, V> stepForward(SafeIterableMap.Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * next is the node to return next and end is the last node of the range. Subclasses set the
     * direction through stepForward and stepBack.
     */
    private static abstract class LinkedIterator<K,V> implements Iterator<Map.Entry<K,V>>, RemoveListener<K,V>{

        SafeIterableMap.Node<K, V> next;
        SafeIterableMap.Node<K, V> end;

        LinkedIterator(SafeIterableMap.Node<K, V> start, SafeIterableMap.Node<K, V> expectedEnd) {
            this.end = expectedEnd;
            this.next = start;
        }

        /**
         * Returns null once the range's last node has been returned, or when the range was
         * emptied.
         */
        private SafeIterableMap.Node<K, V> advance() {
            if (next == end || end == null) {
                return null;
            }
            return stepForward(next);
        }

        abstract SafeIterableMap.Node<K,V> stepBack(SafeIterableMap.Node<K, V> node);

        abstract SafeIterableMap.Node<K,V> stepForward(SafeIterableMap.Node<K, V> node);

        // Keeps the iterator's range valid when one of its nodes is removed from the map.
        @Override
        public void onRemoved(SafeIterableMap.Node<K, V> node) {
            // Removing the only remaining node in range empties the range. Both checks below then
            // see null and do nothing.
            if (end == node && node == next) {
                next = null;
                end = null;
            }
            // A removed end moves back one step. Example: ascending over a, b, c with next at a,
            // removing c sets end to b.
            if (end == node) {
                end = stepBack(end);
            }

            // A removed next skips ahead through the node's links, which are still intact because
            // remove notifies before unlinking.
            if (next == node) {
                next = advance();
            }
        }

        @Override
        public boolean hasNext() {
            return next != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            SafeIterableMap.Node<K,V> result = next;
            next = advance();
            return result;
        }
    }
}
