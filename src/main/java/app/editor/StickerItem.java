package app.editor;

/**
 * One entry of the sticker menu: the action it stands for, its label and its icon.
 */
public class StickerItem {
    public int type;
    public String label;
    public int iconRes;

    public StickerItem(int type, String label, int iconRes) {
        this.type = type;
        this.label = label;
        this.iconRes = iconRes;
    }
}
