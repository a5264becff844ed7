/*
 * Shares one iterator among many LazyIterators: each item pulled is appended to cachedItems, so
 * later iterators replay it before pulling further.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Items pulled from sourceIterator, kept in cachedItems for every LazyIterator over it. */
public final class Source implements Iterable {
    public final List cachedItems = new ArrayList();
    public final Iterator sourceIterator;

    public Source(Iterator sourceIterator) {
        this.sourceIterator = sourceIterator;
    }

    @Override
    public Iterator iterator() {
        return new LazyIterator(this);
    }
}
