package app.editor;

/**
 * One promoted app on the home tab: its title and icon, and the package and launch activity that
 * a click starts (or the market page when it is not installed).
 */
public class AppPromotion {
    public String title;
    // the icon, a drawable resource id
    public int imageUrl;
    public String packageName;
    public String className;

    public AppPromotion(String title, int imageUrl, String packageName, String className) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.packageName = packageName;
        this.className = className;
    }
}
