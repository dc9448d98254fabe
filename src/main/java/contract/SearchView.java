package contract;

import java.util.List;

/**
 * View of the search input page.
 */
public interface SearchView {
    void showSuggestions(List<String> list);

    void jumpToResult(String keyword);
}
