/*
 * Gives every caller the same ConfigData through one eagerly created instance, whose config field
 * is set once and never replaced.
 */
package app.config;

import app.settings.ConfigData;

/**
 * The one ConfigData of the process.
 */
public class ConfigProvider implements app.callback.ConfigProvider {
    private static final ConfigProvider instance = new ConfigProvider();
    private final ConfigData config = new ConfigData();

    public static ConfigProvider getInstance() {
        return instance;
    }

    @Override
    public ConfigData getConfig() {
        return config;
    }
}
