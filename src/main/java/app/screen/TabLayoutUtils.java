/*
 * Holds setTabSpacing, whose empty body leaves the TabLayout untouched.
 */
package app.screen;

import com.google.android.material.tabs.TabLayout;

public class TabLayoutUtils {
    // Intentionally a no-op.
    public static void setTabSpacing(TabLayout tabLayout, int space) {
    }
}
