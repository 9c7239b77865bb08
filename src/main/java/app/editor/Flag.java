package app.editor;

/**
 * Mutable boolean box; active starts false.
 */
public class Flag {
    public boolean active;
}
