package app.gifmaker.presenter;

import app.media.Prefs;
import app.editor.ExportConfig;
import app.support.GsonUtils2;

public class ConfigManager {
    public static ConfigManager instance;
    public ExportConfig role;

    public static ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /**
     * Keeps the role in memory and also persists it as JSON under "local_role".
     */
    public void saveRole(ExportConfig role) {
        this.role = role;
        Prefs.putString("local_role", GsonUtils2.toJson(role));
    }
}
