package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Static facade: every method forwards unchanged to the same-named method of NumberOpsBase, and
 * the private constructor blocks instances.
 */
public final class NumberOps extends NumberOpsBase {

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

    public static @NotNull TimeSpan shift(@NotNull TimeSpan timeSpan, int i) {
        return NumberOpsBase.shift(timeSpan, i);
    }

    public static @NotNull TimeSpan span(int a, int b) {
        return NumberOpsBase.span(a, b);
    }

    public static @NotNull Timestamp stamp(int a, int b) {
        return NumberOpsBase.stamp(a, b);
    }
}
