package app.random;

import java.io.Serializable;

import platformimpl.PlatformSupport;

/**
 * Random number generator API.
 */
public abstract class RandomGenerator {

    // <editor-fold desc="Companion object" defaultstate="collapsed">
    public static final RandomGenerator PlatformRandom = PlatformSupport.instance.defaultRandom();
    /**
     * Every call on Default forwards to PlatformRandom.
     */
    public static final SerializedRandom Default = new SerializedRandom();
    // </editor-fold>

    // <editor-fold desc="Functions" defaultstate="collapsed">
    public abstract int nextBits(int bitCount);

    public abstract int nextInt2();
    // </editor-fold>

    /**
     * Returns a random [Int] value in range [[from], [until]).
     *
     * Note that the [from] value is *inclusive*, and the [until] value is *exclusive*.
     *
     * @throws IllegalArgumentException if [from] is greater than or equal to [until].
     */
    public int nextIntInRange(int from, int until) {
        if (until > from) {
            int n2 = until - from;
            int nextInt;
            // A non-positive span means until - from overflowed int. Whole ints are then drawn and
            // rejected until one falls in [from, until).
            if (n2 <= 0 && n2 != Integer.MIN_VALUE) {
                do {
                    nextInt = this.nextInt2();
                } while ((from > nextInt || nextInt >= until));

                return nextInt;
            } else {
                // For a power-of-two span, the top log2(n2) bits are used. For example, n2 = 8
                // gives nextBits(3), which returns 0..7. A span of exactly 2^31 wraps to MIN_VALUE
                // and takes this branch with 31 bits.
                if ((n2 & -n2) == n2) {
                    nextInt = this.nextBits(31 - Integer.numberOfLeadingZeros(n2));
                } else {
                    int bits;
                    // Shifting right by one gives 0..2^31-1. A draw from the incomplete final
                    // block makes the loop check overflow negative and draw again, so every
                    // remainder stays equally likely.
                    do {
                        nextInt = this.nextInt2();
                        bits = nextInt >>> 1;
                        nextInt = bits % n2;
                    } while (bits - nextInt + (n2 - 1) < 0);
                }

                return from + nextInt;
            }
        } else {
            // An empty or reversed range throws. For example, (5, 5) fails.
            Integer fromValue = from;
            Integer untilValue = until;
            String message = "Random range is empty: [" + fromValue + ", " + untilValue + ").";
            throw new IllegalArgumentException(message.toString());
        }
    }

    // <editor-fold desc="Concrete classes" defaultstate="collapsed">
    public static final class SerializedRandom extends RandomGenerator implements Serializable {

        public SerializedRandom() {
        }

        public int nextBits(int bitCount) {
            return PlatformRandom.nextBits(bitCount);
        }

        public int nextInt2() {
            return PlatformRandom.nextInt2();
        }

        public int nextIntInRange(int from, int until) {
            return PlatformRandom.nextIntInRange(from, until);
        }
    }
    // </editor-fold>
}
