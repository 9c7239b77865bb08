package app.editor;

/**
 * Mutable boolean box; active starts false.
 */
public class Flag {
    // the name of the search engine this flag marks, from the server's "searchEngine" list
    public String name;
    public boolean active;
}
