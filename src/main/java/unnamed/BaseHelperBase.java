/*
 * Base class with only a protected constructor, so subclasses or this package create instances.
 */
package unnamed;

public class BaseHelperBase {

    protected BaseHelperBase() {
    }
}
