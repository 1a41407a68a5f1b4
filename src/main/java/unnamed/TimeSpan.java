package unnamed;

/**
 * The span from start to end.
 */
public final class TimeSpan {

    public final int start;
    public final int end;

    public TimeSpan(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
