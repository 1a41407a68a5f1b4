/*
 * Non-instantiable static facade; each method forwards its arguments unchanged to the same-named
 * NumberOpsBase method and returns its result.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class NumberOps extends NumberOpsBase {

    /**
     * The private constructor keeps callers on the static methods.
     */
    private NumberOps() {
    }

    public static int mix(int input0, int input1) {
        return NumberOpsBase.mix(input0, input1);
    }

    public static int sum(int a, int b) {
        return NumberOpsBase.sum(a, b);
    }

    public static int sumOfThree(int a, int b, int c) {
        return NumberOpsBase.sumOfThree(a, b, c);
    }

    public static @NotNull TimeSpan shift(@NotNull TimeSpan timeSpan, int delta) {
        return NumberOpsBase.shift(timeSpan, delta);
    }

    public static @NotNull TimeSpan span(int start, int end) {
        return NumberOpsBase.span(start, end);
    }

    public static @NotNull Timestamp stamp(int seconds, int nanos) {
        return NumberOpsBase.stamp(seconds, nanos);
    }
}
