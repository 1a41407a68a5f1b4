package unnamed;

/**
 * A point in time as whole seconds plus nanoseconds.
 */
public final class Timestamp {

    public final int seconds;
    public final int nanos;

    public Timestamp(int seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }
}
