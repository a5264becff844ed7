package unnamed;

import java.util.Iterator;

/**
 * Iterator that pulls items from the source's iterator on demand and caches them.
 */
public final class LazyIterator implements Iterator {

    /**
     * The {@link Source} being iterated.
     */
    public final Source source;

    /**
     * The current index during the iteration.
     */
    public int index;

    public LazyIterator(Source source) {
        this.source = source;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        // Items already cached count as well, so another iterator over the same Source replays
        // them without pulling again.
        return index < source.cachedItems.size() || source.sourceIterator.hasNext();
    }

    @Override
    public final Object next() {
        if (index < source.cachedItems.size()) {
            return this.source.cachedItems.get(index++);
        } else {
            // The pulled item goes into the shared cache before it is returned. The recursive call
            // then finds it at index and recurses only one level.
            this.source.cachedItems.add(this.source.sourceIterator.next());
            return next();
        }
    }

    @Override
    public final void remove() {
        // The cache is shared between iterators, so removal is not supported.
        throw new UnsupportedOperationException();
    }
}
