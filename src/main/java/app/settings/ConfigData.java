package app.settings;

/**
 * Player settings.
 */
public class ConfigData {
    public boolean isLoopVideo;
}
