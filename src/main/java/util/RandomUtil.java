/*
 * Uniform random integers over an inclusive range.
 */
package util;

import java.util.Random;

/** Random whole numbers with both ends included. */
public class RandomUtil {

    public static int between(int min, int max, Random random) {
        // The +1 makes max reachable: between(3, 5) calls nextInt(3), giving 0 to 2, so 3 to 5;
        // min equal to max always yields min.
        return min + random.nextInt(max - min + 1);
    }

    public static int between(int min, int max) {
        return between(min, max, new Random());
    }
}
