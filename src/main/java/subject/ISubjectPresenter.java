/*
 * Adds nothing to SubjectPresenterApi, which declares loadSubjectGoods and onDestroy.
 */
package subject;

public interface ISubjectPresenter extends SubjectPresenterApi {
}
