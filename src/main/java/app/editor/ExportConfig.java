package app.editor;

/**
 * Plain settings holder; every field starts at its Java default (null, 0, false).
 */
public class ExportConfig {
    // The local role, saved as JSON under "local_role":
    // the trial VIP's expiry as text ("" when none), the coin balance, the trial's end time in ms,
    // and whether the trial is on.
    public String outputPath;
    public int quality;
    public long duration;
    public boolean looping;

    // The coin balance is kept in quality.
    public int getGold() {
        return quality;
    }
}
