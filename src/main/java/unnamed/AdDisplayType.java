/*
 * Display type reported by a BaseAdAdapter; DISPLAY is its only constant.
 */
package unnamed;

public enum AdDisplayType {
    DISPLAY
}
