package app.dispatch;

/**
 * Starts a StringBuilder with the given text. The five names are the same call; callers use
 * whichever one they were written with.
 */
public final class TextBuilder {

    private TextBuilder() {
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(String.valueOf(text));
    }

    public static StringBuilder start(String text) {
        return new StringBuilder(String.valueOf(text));
    }

    public static StringBuilder create(String text) {
        return new StringBuilder(String.valueOf(text));
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(String.valueOf(text));
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(String.valueOf(text));
    }
}
