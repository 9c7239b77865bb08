/*
 * Holds the app's one ExportConfig in memory. getConfig, getRole and getAssets all return the same
 * object. setConfig replaces it without persisting, while save replaces it and also writes it as
 * JSON under the "local_role" key.
 */
package app.gifmaker.presenter;

import app.media.Prefs;
import app.editor.ExportConfig;
import app.support.GsonUtils2;

public class ConfigManager {
    public static ConfigManager instance;
    public ExportConfig exportConfig;

    public static ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public ExportConfig getConfig() {
        return exportConfig;
    }

    public void setConfig(ExportConfig config) {
        this.exportConfig = config;
    }

    public ExportConfig getRole() {
        return exportConfig;
    }

    // The local assets: the coin balance is ExportConfig.quality (see getGold).
    public ExportConfig getAssets() {
        return exportConfig;
    }

    public void save(ExportConfig role) {
        this.exportConfig = role;
        Prefs.putString("local_role", GsonUtils2.toJson(role));
    }
}
