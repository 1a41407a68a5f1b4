/*
 * Declares no members beyond those inherited from CacheBase.
 */
package unnamed;

public interface CacheApi extends CacheBase {
}
