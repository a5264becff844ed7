/*
 * Provides Set and Collection views over a map whose entries are reached by position. Subclasses
 * expose the entries through mapSize, arrayEntry, keyIndex, valueIndex, removeEntryAt and
 * replaceValueAt. The views walk positions 0 to mapSize() - 1 with Walker and read sizes and
 * lookups from the map on every call, so they follow its changes.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** Live entry, key and value views of a map, built on the members below. */
public abstract class CollectionHelper<K, V> {
    public Set<Map.Entry<K, V>> entrySetView;
    public Set<K> keySetView;
    public Collection<V> valuesView;

    public abstract int mapSize();

    public abstract void putEntry(K key, V value);

    public abstract int keyIndex(Object key);

    public abstract int valueIndex(Object value);

    public abstract Map<K, V> backingMap();

    public abstract void clearMap();

    public abstract void removeEntryAt(int index);

    /** column is 0 for the key of entry index, 1 for its value. */
    public abstract Object arrayEntry(int index, int column);

    public abstract V replaceValueAt(int index, V value);

    /** Walks the entries by index: column 0 gives keys, 1 values, -1 entries. */
    final class Walker<T> implements Iterator<T> {
        final int column;
        int index;

        Walker(int column) {
            this.column = column;
        }

        public boolean hasNext() {
            // mapSize() is read on every call, so removals through the iterator shrink the bound;
            // with three entries, next() yields indexes 0, 1 and 2, and then this turns false.
            return index < mapSize();
        }

        public T next() {
            // Column -1 builds an entry object; 0 or 1 read the key or the value directly from the
            // map.
            return (T) (column < 0 ? new MapEntry(index++) : arrayEntry(index++, column));
        }

        public void remove() {
            // Steps back to the entry just returned and removes it; the next next() reads that
            // index again, which holds the following entry when removal shifts later entries down
            // one place.
            removeEntryAt(--index);
        }
    }

    /** A snapshot of entry index whose setValue also writes to the map. */
    final class MapEntry extends AbstractMap.SimpleEntry<K, V> {
        final int index;

        MapEntry(int index) {
            // Key and value are read now, so later changes to the map at this index don't show in
            // getKey or getValue.
            super((K) arrayEntry(index, 0), (V) arrayEntry(index, 1));
            this.index = index;
        }

        @Override
        public V setValue(V value) {
            super.setValue(value);
            // Updates the snapshot and the map together and returns whatever replaceValueAt gives
            // back.
            return replaceValueAt(index, value);
        }
    }

    public final class EntrySet extends AbstractSet<Map.Entry<K, V>> {
        public Iterator<Map.Entry<K, V>> iterator() {
            return new Walker<>(-1);
        }

        public int size() {
            return mapSize();
        }
    }

    public final class KeySet extends AbstractSet<K> {
        public Iterator<K> iterator() {
            return new Walker<>(0);
        }

        public int size() {
            return mapSize();
        }

        public boolean contains(Object key) {
            // A negative index means the key was not found; values use the same rule.
            return keyIndex(key) >= 0;
        }
    }

    public final class ValuesCollection extends AbstractCollection<V> {
        public Iterator<V> iterator() {
            return new Walker<>(1);
        }

        public int size() {
            return mapSize();
        }

        public boolean contains(Object value) {
            return valueIndex(value) >= 0;
        }
    }
}
