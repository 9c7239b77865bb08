package app.editor;

/**
 * Defaults span -1.0 to 1.0; nothing here keeps minScale below maxScale.
 */
public class Scale {
    public float maxScale = 1.0f;
    public float minScale = -1.0f;
    /**
     * The crop ratio chosen in the clip panel, preselected the next time it opens.
     */
    public float ratio;
}
