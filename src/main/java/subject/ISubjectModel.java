/*
 * Model contract: fetchSubjectGoods requests the goods of the subject with this id.
 */
package subject;

import com.zenraria.common.network.HttpCallBack;

public interface ISubjectModel {
    void fetchSubjectGoods(int id, HttpCallBack callBack);
}
