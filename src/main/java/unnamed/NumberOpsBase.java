package unnamed;

import org.jetbrains.annotations.NotNull;

public class NumberOpsBase {

    protected NumberOpsBase() {
    }

    /**
     * Combines two values the way hash codes are combined: 31 * input0 + input1.
     */
    public static int mix(int input0, int input1) {
        return 31 * input0 + input1;
    }

    public static int sum(int a, int b) {
        return a + b;
    }

    public static int sumOfThree(int a, int b, int c) {
        return a + b + c;
    }

    /**
     * Moves both ends of the span by delta.
     */
    public static @NotNull TimeSpan shift(@NotNull TimeSpan timeSpan, int delta) {
        return new TimeSpan(timeSpan.start + delta, timeSpan.end + delta);
    }

    public static @NotNull TimeSpan span(int start, int end) {
        return new TimeSpan(start, end);
    }

    public static @NotNull Timestamp stamp(int seconds, int nanos) {
        return new Timestamp(seconds, nanos);
    }
}
