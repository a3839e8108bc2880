/*
 * Mutable string list whose slots may hold a String, ByteString or byte[]; get decodes a raw slot
 * as UTF-8 on demand. Each mutator calls ensureIsMutable before touching the backing ArrayList and
 * then raises modCount, so an immutable instance throws before any change. remove and set hand
 * back the old element decoded to a String, whatever form it was stored in. getRaw exposes the
 * stored form without decoding.
 */
package protobuf.lazy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends AbstractProtobufList
        implements LazyStringList, RandomAccess {

    static {
        new LazyStringArrayList(10).isMutable = false;
    }

    public final ArrayList<Object> list;

    public LazyStringArrayList(int initialCapacity) {
        this(new ArrayList<Object>(initialCapacity));
    }

    public LazyStringArrayList(ArrayList<Object> list) {
        super();
        this.list = list;
    }

    @Override
    public Object getRaw(int index) {
        return list.get(index);
    }

    @Override
    public void add(int index, Object element) {
        // The cast runs before the mutability check, so a non-String element throws
        // ClassCastException even on an immutable list.
        String s = (String) element;
        ensureIsMutable();
        list.add(index, s);
        ++modCount;
    }

    @Override
    public void addByteString(ByteString byteString) {
        ensureIsMutable();
        list.add(byteString);
        ++modCount;
    }

    @Override
    public boolean addAll(int index, Collection c) {
        ensureIsMutable();

        // A lazy source is read through its unmodifiable raw view, so its elements are copied in
        // stored form without being decoded through get.
        if (c instanceof LazyStringList) {
            c = ((LazyStringList) c).asUnmodifiableList();
        }

        boolean ret = list.addAll(index, c);
        // modCount rises even when the collection was empty and nothing was added.
        ++modCount;
        return ret;
    }

    @Override
    public boolean addAll(Collection c) {
        // Appends by inserting at the current end.
        return addAll(size(), c);
    }

    @Override
    public void clear() {
        ensureIsMutable();
        list.clear();
        ++modCount;
    }

    @Override
    public Object get(int index) {
        Object o = list.get(index);
        if (!(o instanceof String)) {
            if (o instanceof ByteString) {
                ByteString byteString = (ByteString) o;
                // An empty ByteString maps straight to an empty String without decoding.
                String s = byteString.size() == 0 ? "" : byteString.toStringInternal(Internal.UTF_8);
                // Cache the decoded form only when the bytes are valid UTF-8
                if (byteString.isValidUtf8()) {
                    list.set(index, s);
                }
                return s;
            }

            byte[] in = (byte[]) o;

            String s = new String(in, Internal.UTF_8);
            // Only a zero result from the check over the whole array leads to caching, matching
            // the ByteString branch; otherwise the decoded string is returned but the bytes stay
            // stored.
            if (Utf8.processor.c(0, in.length, in) == 0) {
                list.set(index, s);
            }
            return s;
        } else {
            return (String) o;
        }
    }

    @Override
    public Internal.ProtobufList mutableCopyWithCapacity(int capacity) {
        // The copy must fit every current element: size 5 with capacity 3 throws.
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }

        // Elements are copied as stored, so undecoded slots stay undecoded in the copy.
        ArrayList newList = new ArrayList(capacity);
        newList.addAll(list);
        return new LazyStringArrayList(newList);
    }

    @Override
    public List<?> asUnmodifiableList() {
        return Collections.unmodifiableList(list);
    }

    @Override
    public Object remove(int index) {
        ensureIsMutable();
        Object o = list.remove(index);
        ++modCount;

        // The removed element is decoded for the caller without a validity check, so malformed
        // bytes still yield a String.
        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof ByteString) {
            ByteString byteString = (ByteString) o;
            return byteString.size() == 0 ? "" : byteString.toStringInternal(Internal.UTF_8);
        } else {
            return new String((byte[]) o, Internal.UTF_8);
        }
    }

    @Override
    public Object set(int index, Object element) {
        String s = (String) element;
        ensureIsMutable();
        // No modCount change here, as replacing an element keeps the size.
        Object o = list.set(index, s);

        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof ByteString) {
            ByteString byteString = (ByteString) o;
            return byteString.size() == 0 ? "" : byteString.toStringInternal(Internal.UTF_8);
        } else {
            return new String((byte[]) o, Internal.UTF_8);
        }
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public LazyStringList getUnmodifiableView() {
        // A mutable list gets a read-only wrapper, while an immutable one is returned itself
        // because it cannot change.
        if (isMutable) {
            return new UnmodifiableLazyStringList(this);
        }
        return this;
    }
}
