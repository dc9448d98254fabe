/*
 * Part of the stand-in backend (see StandInServer): auto-bookkeeping guide config, note-search goods (statsauto area of the app).
 */
package standin;

public class StatsModule {
    private final Backend backend;

    StatsModule(Backend backend) {
        this.backend = backend;
    }

    void register(StandInServer s) {
    }
}
