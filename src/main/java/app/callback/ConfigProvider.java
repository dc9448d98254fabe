/*
 * Single-method source that hands back a ConfigData object on request.
 */
package app.callback;

import app.settings.ConfigData;

public interface ConfigProvider {
    ConfigData getConfig();
}
