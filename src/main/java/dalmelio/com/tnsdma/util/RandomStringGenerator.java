/*
 * Builds a string of the requested length by drawing each character independently and uniformly
 * from 62 letters and digits, using one shared SecureRandom.
 */
package dalmelio.com.tnsdma.util;

import java.security.SecureRandom;

/**
 * Random letters and digits from SecureRandom, used as one-time login keys.
 */
public class RandomStringGenerator {

    private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * A length of 0 gives an empty string.
     */
    public static String generate(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARACTERS.charAt(RANDOM.nextInt(CHARACTERS.length())));
        }
        return sb.toString();
    }
}
