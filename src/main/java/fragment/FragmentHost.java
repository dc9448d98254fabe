/*
 * Interface for objects that can hand out a StatusBar.
 */
package fragment;

import statusbar.StatusBar;

public interface FragmentHost {

    StatusBar getStatusBar();
}
