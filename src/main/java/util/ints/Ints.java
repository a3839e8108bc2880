/*
 * Static int helpers plus a list view over a slice of an int array. ImmutableIntList exposes
 * array[start, end) as boxed Integers and keeps the array it was given instead of copying it. Its
 * subList returns another view on that same array, and toIntArray copies only the slice.
 * saturatedCast narrows a long to int by clamping, while checkedInt throws instead. clampSize
 * bounds a size from below by a caller's minimum and from above by 1073741823.
 */
package util.ints;

import aa.j0_2;
import aa.k0_2;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class Ints extends a5.a_2 {
    public static final class ImmutableIntList extends AbstractList implements RandomAccess, Serializable {
        /**
         * start is inclusive and end exclusive. List index i maps to array[start + i].
         */
        public final int[] array;
        public final int start;
        public final int end;

        @Override
        public final boolean contains(Object target) {
            // Targets that are not Integer, such as null or a Long, are never found, so
            // contains(5L) is false even when 5 is present.
            if (target instanceof Integer) {
                int value = (Integer) target;
                for (int i = this.start; i < this.end; i++) {
                    if (this.array[i] == value) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public final boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            // Lists of other types fall back to AbstractList's element-by-element comparison. Two
            // ImmutableIntList instances compare their slices directly without boxing.
            if (!(object instanceof ImmutableIntList)) {
                return super.equals(object);
            }
            ImmutableIntList that = (ImmutableIntList) object;
            int size = size();
            if (that.size() != size) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                // Offsets are applied per side. For example, array {9, 1, 2} with start 1 equals
                // array {1, 2} with start 0.
                if (this.array[this.start + i] != that.array[that.start + i]) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final Object get(int index) {
            j0_2.d(index, size());
            return Integer.valueOf(this.array[this.start + index]);
        }

        @Override
        public final int hashCode() {
            // Uses the List.hashCode formula with each int as its own hash, so [1, 2] gives (1 *
            // 31 + 1) * 31 + 2 = 994, the same hash as an ArrayList of those Integers.
            int hash = 1;
            for (int i = this.start; i < this.end; i++) {
                hash = (hash * 31) + this.array[i];
            }
            return hash;
        }

        @Override
        public final int indexOf(Object target) {
            if (target instanceof Integer) {
                int value = (Integer) target;
                for (int i = this.start; i < this.end; i++) {
                    if (this.array[i] == value) {
                        // The result is relative to start. With start 2, a match at array index 4
                        // returns 2.
                        return i - this.start;
                    }
                }
            }
            return -1;
        }

        @Override
        public final boolean isEmpty() {
            return false;
        }

        @Override
        public final int lastIndexOf(Object target) {
            if (target instanceof Integer) {
                int value = (Integer) target;
                // Scans backward from end - 1, so the last match in the slice wins.
                for (int i = this.end - 1; i >= this.start; i--) {
                    if (this.array[i] == value) {
                        return i - this.start;
                    }
                }
            }
            return -1;
        }

        @Override
        public final Object set(int index, Object element) {
            j0_2.d(index, size());
            int oldValue = this.array[this.start + index];
            // Writes into the array the list was built on, so other views of that array see the
            // change. A null element throws NullPointerException on unboxing.
            this.array[this.start + index] = ((Integer) element).intValue();
            return Integer.valueOf(oldValue);
        }

        @Override
        public final int size() {
            return this.end - this.start;
        }

        public ImmutableIntList(int start, int end, int[] array) {
            this.array = array;
            this.start = start;
            this.end = end;
        }

        @Override
        public final List<Integer> subList(int fromIndex, int toIndex) {
            j0_2.g(fromIndex, toIndex, size());
            // An empty range returns Collections.emptyList(). Any other range becomes a view
            // offset by this.start, so with start 3, subList(1, 4) covers array[4, 7).
            if (fromIndex == toIndex) {
                return Collections.emptyList();
            }
            return new ImmutableIntList(this.start + fromIndex, this.start + toIndex, this.array);
        }

        @Override
        public final String toString() {
            // Reserves about five characters per element.
            StringBuilder builder = new StringBuilder(size() * 5);
            // The first element is written without a separator, and each later one is prefixed
            // with ", ".
            builder.append('[').append(this.array[this.start]);
            for (int i = this.start + 1; i < this.end; i++) {
                builder.append(", ").append(this.array[i]);
            }
            builder.append(']');
            return builder.toString();
        }
    }

    /**
     * Out-of-range values clamp instead of wrapping, so 3000000000L gives 2147483647, where a
     * plain cast would give a negative number.
     */
    public static int saturatedCast(long value) {
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (value < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    public static int[] toIntArray(AbstractCollection abstractCollection) {
        // Fast path that copies only the viewed slice, skipping boxing.
        if (abstractCollection instanceof ImmutableIntList) {
            ImmutableIntList immutableIntArray = (ImmutableIntList) abstractCollection;
            return Arrays.copyOfRange(immutableIntArray.array, immutableIntArray.start, immutableIntArray.end);
        }
        Object[] boxedArray = abstractCollection.toArray();
        int len = boxedArray.length;
        int[] array = new int[len];
        for (int i = 0; i < len; i++) {
            Object obj = boxedArray[i];
            // Forces a NullPointerException on a null element before the Number cast.
            obj.getClass();
            // Any Number is narrowed with intValue, so a Long of 4294967297 becomes 1.
            array[i] = ((Number) obj).intValue();
        }
        return array;
    }

    public static int checkedInt(long value) {
        // The int is widened back and compared, so 2147483648L casts to -2147483648, differs from
        // the input, and throws.
        int result = (int) value;
        if (result != value) {
            throw new IllegalArgumentException(k0_2.i("Out of range: %s", Long.valueOf(value)));
        }
        return result;
    }

    // Clamps size to the range [minSize, 1073741823].
    public static int clampSize(int size, int minSize) {
        // A minimum above the fixed maximum leaves no valid range, so it throws. Otherwise
        // clampSize(5, 10) returns 10 and clampSize(2000000000, 0) returns 1073741823.
        if (minSize > 1073741823) {
            throw new IllegalArgumentException(k0_2.i("min (%s) must be less than or equal to max (%s)",
                    Integer.valueOf(minSize), Integer.valueOf(1073741823)));
        }
        return Math.min(Math.max(size, minSize), 1073741823);
    }
}
