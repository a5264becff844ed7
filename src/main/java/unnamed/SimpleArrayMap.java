/*
 * Map stored as one flat array of key/value pairs and searched linearly, so each lookup scans up
 * to size entries; put, get, remove and containsKey all go through indexOfKey.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/** Entry i keeps its key at array[2i] and its value at array[2i + 1]. */
public class SimpleArrayMap<K, V> {
    /**
     * Slots below 2*entryCount hold live pairs; the rest are null.
     */
    public Object[] array;
    public int entryCount;

    public SimpleArrayMap() {
        this(0);
    }

    public SimpleArrayMap(int capacity) {
        array = new Object[capacity << 1];
    }

    public int indexOfKey(Object key) {
        for (int i = 0; i < entryCount; i++) {
            // Objects.equals lets a null key be stored and found like any other.
            if (Objects.equals(key, array[i << 1])) return i;
        }
        return -1;
    }

    public int indexOfValue(Object value) {
        for (int i = 0; i < entryCount; i++) {
            if (Objects.equals(value, array[(i << 1) + 1])) return i;
        }
        return -1;
    }

    public void ensureCapacity(int capacity) {
        // Takes an entry count, doubles it into slots, and only ever grows the array.
        if (array.length < capacity << 1) array = Arrays.copyOf(array, capacity << 1);
    }

    public V get(Object key) {
        int i = indexOfKey(key);
        return i < 0 ? null : (V) array[(i << 1) + 1];
    }

    public V put(K key, V value) {
        int i = indexOfKey(key);
        if (i >= 0) {
            V old = (V) array[(i << 1) + 1];
            array[(i << 1) + 1] = value;
            return old;
        }
        // A full array grows to max(4, 2*entryCount) entries, so an empty map gets 4 and a full
        // 4-entry map gets 8.
        if (entryCount << 1 == array.length) ensureCapacity(Math.max(4, entryCount << 1));
        array[entryCount << 1] = key;
        array[(entryCount++ << 1) + 1] = value;
        return null;
    }

    public V removeAt(int index) {
        V old = (V) array[(index << 1) + 1];
        // The count drops first, so the copy moves only the pairs after index: with 3 entries and
        // index 0, 4 slots move from slot 2 to slot 0.
        System.arraycopy(array, (index + 1) << 1, array, index << 1, (--entryCount - index) << 1);
        // Clears the now duplicated last pair so it holds no stale key or value.
        array[entryCount << 1] = array[(entryCount << 1) + 1] = null;
        return old;
    }

    public V remove(Object key) {
        int i = indexOfKey(key);
        return i < 0 ? null : removeAt(i);
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    public int size() {
        return entryCount;
    }

    public boolean isEmpty() {
        return entryCount == 0;
    }

    public void clear() {
        Arrays.fill(array, null);
        entryCount = 0;
    }
}
