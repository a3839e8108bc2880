/*
 * Lazy message field whose equals, hashCode and toString act on the parsed MessageLite, obtained
 * through getValue(null). LazyEntryIterator wraps each map entry whose value is a LazyFieldRef in
 * a LazyEntry, and passes other entries through unchanged. A LazyEntry reads by forcing the
 * field's message and writes by swapping in a new message, so code iterating a map sees messages
 * rather than lazy holders.
 */
package protobuf.lazy;

import java.util.Iterator;
import java.util.Map;

public final class LazyFieldRef extends LazyFieldLite {

    @Override
    public final boolean equals(Object obj) {
        // Forcing the value first keeps equals and hashCode consistent, since both delegate to the
        // same message.
        MessageLite value = this.getValue(null);
        return value.equals(obj);
    }

    @Override
    public final int hashCode() {
        MessageLite value = this.getValue(null);
        return value.hashCode();
    }

    @Override
    public final String toString() {
        MessageLite value = this.getValue(null);
        return value.toString();
    }

    public static final class LazyEntry<K> implements Map.Entry<K, Object> {
        public Map.Entry<K, LazyFieldRef> entry;

        @Override
        public final Object getValue() {
            LazyFieldLite lazyField = entry.getValue();
            // A null mapping returns null instead of forcing a parse.
            if (lazyField == null) {
                return null;
            } else {
                return lazyField.getValue(null);
            }
        }

        @Override
        public final Object setValue(Object value) {
            // Only MessageLite values are accepted, since the field's value slot is typed as a
            // message.
            if (value instanceof MessageLite) {
                LazyFieldLite field = entry.getValue();
                MessageLite newValue = (MessageLite) value;
                // The old message is returned and b is cleared, so the field then holds only
                // newValue.
                MessageLite previous = field.value;
                field.b = null;
                field.value = newValue;
                return previous;
            } else {
                throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
            }
        }

        @Override
        public final K getKey() {
            return entry.getKey();
        }

        public LazyEntry() {
            throw null;
        }

        public LazyEntry(Map.Entry entry) {
            this.entry = entry;
        }
    }

    public static final class LazyEntryIterator<K> implements Iterator {
        public Iterator<Map.Entry<K, Object>> delegate;

        @Override
        public final boolean hasNext() {
            return delegate.hasNext();
        }

        @Override
        public final Object next() {
            Map.Entry<K, Object> entry = delegate.next();
            // Only entries holding a LazyFieldRef are wrapped, so callers get parsed messages; all
            // other entries come back as they are.
            return entry.getValue() instanceof LazyFieldRef ? new LazyEntry<K>(entry) : entry;
        }

        @Override
        public final void remove() {
            // Removal acts on the underlying map through its own iterator.
            delegate.remove();
        }

        public LazyEntryIterator(Iterator<Map.Entry<K, Object>> delegate) {
            this.delegate = delegate;
        }
    }
}
