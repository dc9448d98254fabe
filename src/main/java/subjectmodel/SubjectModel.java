package subjectmodel;

import com.zenraria.common.network.HttpCallBack;

import api.ApiUrls;
import app.http.RequestBuilder;
import subject.ISubjectModel;
import subject.ISubjectPresenter;

/**
 * Loads the goods of one subject (/hdk/getSubjectItem).
 */
public class SubjectModel implements ISubjectModel {
    private final ISubjectPresenter presenter;

    public SubjectModel(ISubjectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void fetchSubjectGoods(int id, HttpCallBack callBack) {
        RequestBuilder.create(ApiUrls.SUBJECT_ITEMS)
                .addParam("id", String.valueOf(id))
                .setTag(this)
                .execute(callBack);
    }
}
