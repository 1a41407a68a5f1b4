/*
 * Ad format reported by a BaseAdAdapter; DISPLAY is its only constant.
 */
package unnamed;

public enum AdFormat {
    DISPLAY
}
