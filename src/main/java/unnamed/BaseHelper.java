/*
 * Non-instantiable static wrapper passing convert straight through to IntHelper.
 */
package unnamed;

public final class BaseHelper extends BaseHelperBase {

    private BaseHelper() {
    }

    @SdkAnnotation
    public static int convert(int i) {
        return IntHelper.convert(i);
    }
}
