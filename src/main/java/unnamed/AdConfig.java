/*
 * Configuration with no members, passed to BaseAdAdapter's constructor and kept there.
 */
package unnamed;

public class AdConfig {
}
