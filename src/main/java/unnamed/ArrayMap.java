/*
 * Exposes SimpleArrayMap's flat key/value array through the full Map interface. The entry, key and
 * value views are built lazily on a CollectionHelper that reads and writes that array, so the
 * views stay in step with the map.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A {@link Map} backed by the arrays of {@link SimpleArrayMap}.
 */
public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {
  public CollectionHelper<K, V> collections;

  /**
   * Creates an empty map.
   */
  public ArrayMap() {
    super();
  }

  /**
   * Creates a map with the given initial capacity.
   */
  public ArrayMap(int initialCapacity) {
    super(initialCapacity);
  }

  public final CollectionHelper<K, V> getCollections() {
    if (collections == null) {
      // The helper is created on first use and kept, so every view shares the one adapter over
      // this map.
      collections = new CollectionHelper<K, V>() {
        @Override
        public int mapSize() {
          return ArrayMap.this.entryCount;
        }

        @Override
        public void putEntry(K key, V value) {
          ArrayMap.this.put(key, value);
        }

        @Override
        public int keyIndex(Object key) {
          return ArrayMap.this.indexOfKey(key);
        }

        @Override
        public int valueIndex(Object value) {
          return ArrayMap.this.indexOfValue(value);
        }

        @Override
        public Map<K, V> backingMap() {
          return ArrayMap.this;
        }

        @Override
        public void clearMap() {
          ArrayMap.this.clear();
        }

        @Override
        public void removeEntryAt(int index) {
          ArrayMap.this.removeAt(index);
        }

        @Override
        public Object arrayEntry(int index, int column) {
          // Keys sit at even slots and values at odd ones: index 3 with column 1 reads array[7],
          // and column 0 reads the key at array[6].
          return ArrayMap.this.array[(index << 1) + column];
        }

        @Override
        public V replaceValueAt(int index, V value) {
          // The value for entry index is at slot 2*index+1; the old value is returned once the new
          // one is written in place.
          index = (index << 1) + 1;
          V raw = (V) ArrayMap.this.array[index];
          ArrayMap.this.array[index] = value;
          return raw;
        }
      };
    }
    return collections;
  }

  @Override
  public void putAll(Map<? extends K, ? extends V> items) {
    // Grows once for the worst case, where no key is already present; duplicate keys just
    // overwrite, so some capacity may stay unused.
    ensureCapacity(entryCount + items.size());
    for (Map.Entry<? extends K, ? extends V> entry : items.entrySet()) {
      put(entry.getKey(), entry.getValue());
    }
  }

  @Override
  public Set<Map.Entry<K, V>> entrySet() {
    CollectionHelper<K, V> collection = getCollections();
    // Each view is cached on the helper, so repeated calls return the same view object.
    if (collection.entrySetView == null) {
      collection.entrySetView = collection.new EntrySet();
    }
    return collection.entrySetView;
  }

  @Override
  public Set<K> keySet() {
    CollectionHelper<K, V> collection = getCollections();
    if (collection.keySetView == null) {
      collection.keySetView = collection.new KeySet();
    }
    return collection.keySetView;
  }

  @Override
  public Collection<V> values() {
    CollectionHelper<K, V> collection = getCollections();
    if (collection.valuesView == null) {
      collection.valuesView = collection.new ValuesCollection();
    }
    return collection.valuesView;
  }
}
