package featured;

import com.zenraria.comtool.utils.theme.ThemeBean;

import java.util.List;

/**
 * View of the featured page as FeaturedPressenter reports to it.
 */
public interface PageView {
    void showError(String message);

    void showThemes(List<ThemeBean> themes);
}
