package contract;

import java.util.List;

/**
 * Presenter of the search input page.
 */
public interface SearchPresenter {
    List<String> getHistory();

    void clearHistory();

    void loadHotWords();

    void search(String keyword);

    void onDestroy();
}
