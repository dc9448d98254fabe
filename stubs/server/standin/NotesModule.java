/*
 * Part of the stand-in backend (see StandInServer): categories of the notes (queryClassify, updateClassify) (notes area of the app).
 */
package standin;

public class NotesModule {
    private final Backend backend;

    NotesModule(Backend backend) {
        this.backend = backend;
    }

    void register(StandInServer s) {
    }
}
