package subject;

/**
 * What the subject page asks of its presenter.
 */
public interface SubjectPresenterApi {
    void loadSubjectGoods(int id);

    void onDestroy();
}
