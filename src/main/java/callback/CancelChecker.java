package callback;

/**
 * Asked between steps of a long file walk; true stops the walk.
 */
public interface CancelChecker {
    boolean isCancelled();
}
