package unnamed;

public final class IntHelper {

    private IntHelper() {
    }

    /**
     * Converts between big- and little-endian byte order.
     */
    public static int convert(int i) {
        return Integer.reverseBytes(i);
    }
}
