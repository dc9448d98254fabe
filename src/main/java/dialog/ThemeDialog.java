/*
 * Shows a non-cancelable dialog offering one theme picked at random from a list. The constructor
 * builds the dialog, caches its views and records the icon's layout height. showTheme picks a
 * theme, sizes the icon, loads its image, sets the title and shows the dialog. In onClick, confirm
 * opens the chosen theme through the router and then closes the dialog; cancel only closes it.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenraria.comtool.utils.theme.ThemeBean;

import java.util.List;

import app.resource.ids.ColorRes;
import app.resource.ids.LayoutRes;
import app.resource.ids.ViewIds;
import app.screen.DensityUtils;
import com.cyvera.store.utils.AppRouter;
import imageloader.GlideImageLoader;
import res.ColorUtils;

public class ThemeDialog implements View.OnClickListener {

    private final Activity activity;
    private Dialog dialog;
    private View container;
    private ImageView icon;
    /**
     * The original layout height is captured once, so other types can restore it after a type 108
     * theme enlarged the icon.
     */
    private int iconHeight;
    private TextView title;
    /**
     * The theme last shown. Confirm reads it, so showTheme must have run with a non-empty list
     * first.
     */
    private ThemeBean theme;

    public ThemeDialog(Activity activity) {
        this.activity = activity;
        setupViews();
    }

    private void setupViews() {
        dialog = new Dialog(activity);
        // Back presses and outside touches are ignored, so only the two buttons close the dialog.
        dialog.setCancelable(false);
        dialog.setContentView(LayoutRes.themeDialog);
        this.container = dialog.findViewById(ViewIds.themeContainer);
        this.icon = dialog.findViewById(ViewIds.themeIcon);
        // This must be read here, before showTheme changes the height.
        this.iconHeight = icon.getLayoutParams().height;
        this.title = dialog.findViewById(ViewIds.themeTitle);
        dialog.findViewById(ViewIds.themeConfirm).setOnClickListener(this);
        dialog.findViewById(ViewIds.themeCancel).setOnClickListener(this);
        Window window = dialog.getWindow();
        if (window != null) {
            window.getDecorView().setBackgroundColor(ColorUtils.getColor(ColorRes.colorBackground));
        }
    }

    private void showDialog() {
        dialog.show();
    }

    public void showTheme(List<ThemeBean> themes) {
        // A null or empty list shows nothing and leaves any earlier theme in place.
        if (themes == null || themes.size() == 0) {
            return;
        }
        container.setVisibility(View.VISIBLE);
        // Math.random is in [0, 1), so the truncated product is 0 to size - 1. Example: size 3 and
        // 0.7 give index 2.
        int index = (int) (Math.random() * themes.size());
        theme = themes.get(index);

        // Type 108 gets a fixed 270dp icon height. Other types get the layout's original height
        // back.
        if(theme.type==108){
            ((LinearLayout.LayoutParams)icon.getLayoutParams()).height= DensityUtils.dp2px(270);
         } else {
            ((LinearLayout.LayoutParams)icon.getLayoutParams()).height= iconHeight;
         }
        GlideImageLoader.getInstance().display(icon, theme.image);
        title.setText(theme.name);
        showDialog();
    }

    @Override
    public void onClick(View v) {

        // The ids differ, so at most one branch runs.
        if (v.getId() == ViewIds.themeConfirm) {
            AppRouter.openTheme(activity, theme);
            dialog.dismiss();
        }

        if (v.getId() == ViewIds.themeCancel) {
            dialog.dismiss();
        }

    }
}
