package unnamed;

/**
 * The context of an ad session, handed in by WebAdSessionManager's caller.
 */
public interface AdSessionContext {
}
