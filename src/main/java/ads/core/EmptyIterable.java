/*
 * An Iterable with no elements, for code that needs an Iterable but has nothing to yield.
 */
package ads.core;

import java.util.Iterator;

/**
 * Every call returns the same shared empty iterator (Collections.emptyIterator()), never a fresh one.
 */
public final class EmptyIterable implements Iterable {
    @Override
    public final Iterator iterator() {
        return java.util.Collections.emptyIterator();
    }
}
