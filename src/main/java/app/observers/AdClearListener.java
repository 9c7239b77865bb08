package app.observers;

/**
 * Marks a holder that an ad wrapper leaves when it is cleared (see AdWrapper.clear and
 * AdWrapperSet).
 */
public interface AdClearListener<T> {
}
