package app.gifmaker.presenter;

import app.editor.ExportConfig;

/**
 * Parameterizes r5.a_2 with ExportConfig. The constructor keeps no state.
 */
public class LocalRoleRepository extends r5.a_2<ExportConfig> {
    public LocalRoleRepository(ConfigManager manager) {}
}
