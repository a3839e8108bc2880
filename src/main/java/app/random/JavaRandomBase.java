/*
 * Adapts a java.util.Random from subclasses to the generator's bit and int methods.
 */
package app.random;

import java.util.Random;

public abstract class JavaRandomBase extends RandomGenerator {

    public abstract Random javaRandom();

    @Override
    public final int nextBits(int bitCount) {
        // The sign mask makes bitCount 0 return 0; bitCount 3 keeps the top three bits, giving 0
        // to 7.
        return (-bitCount >> 31 & (javaRandom().nextInt() >>> (32 - bitCount)));
    }

    @Override
    public final int nextInt2() {
        return javaRandom().nextInt();
    }
}
