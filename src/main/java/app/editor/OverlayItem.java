/*
 * A label with an opacity value and a selection flag.
 */
package app.editor;

public class OverlayItem {

    public String label;
    public float opacity;
    public boolean selected;

    public OverlayItem(String title, float scale) {
        label = title;
        opacity = scale;
    }
}
