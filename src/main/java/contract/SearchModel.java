package contract;

import com.zenraria.common.network.HttpCallBack;

import java.util.List;

/**
 * Model of the search input page: the local search history and the hot words request.
 */
public interface SearchModel {
    List<String> getHistory();

    void saveHistory(String keyword);

    void clearHistory();

    void requestHotWords(HttpCallBack callBack);
}
