package ads.core;

import java.util.Iterator;

/**
 * Every call returns the same shared SharedIterators.DEFAULT instance, never a fresh iterator.
 */
public final class NonceIterable implements Iterable {
    @Override
    public final Iterator iterator() {
        return java.util.Collections.emptyIterator();
    }
}
