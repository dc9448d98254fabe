package subjectmodel;

import com.zenraria.common.base.mvp.BaseModel;
import com.zenraria.common.network.HttpCallBack;
import com.calbedor.store.constants.StoreHttpConstants;

import app.http.RequestBuilder;
import subject.ISubjectModel;
import subject.ISubjectPresenter;

/**
 * Posts subject item requests tagged with this instance so they can be cancelled.
 */
public class SubjectModel extends BaseModel<ISubjectPresenter> implements ISubjectModel {
    public SubjectModel(ISubjectPresenter iPressenter) {
        super(iPressenter);
    }

    @Override
    public void fetchSubjectGoods(int id, HttpCallBack callBack) {
        // The int id is sent as a string parameter; the tag lets RequestBuilder.cancelRequests
        // find this request.
        RequestBuilder.create(StoreHttpConstants.SUBJECT_ITEMS_URL)
                .addParam("id", id + "")
                .setTag(this)
                .execute(callBack);
    }
}
