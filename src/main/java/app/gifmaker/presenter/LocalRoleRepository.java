package app.gifmaker.presenter;

import app.editor.ExportConfig;

/**
 * Parameterizes Gson TypeToken with ExportConfig. The constructor keeps no state.
 */
public class LocalRoleRepository extends com.google.gson.reflect.TypeToken<ExportConfig> {
    public LocalRoleRepository(ConfigManager manager) {}
}
