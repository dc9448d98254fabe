package subject;

/**
 * The subject page as its presenter's view.
 */
public interface SubjectView extends ISubjectView {
}
