/*
 * Signs in, taps the user tab's export entry and checks both rows of the screen it opens. Signing
 * in comes first because, logged out, the same entry opens the login page, as UserFragmentTest
 * checks. The export row starts the chart screen and the import row starts the help detail screen
 * with an id extra.
 */
package com.talnetor.note.core.ui.export;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.talnetor.note.core.ui.chart.ChartActivity;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;
import com.zenraria.aboutus.help.view.HelpDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** 导入导出助手 from the user tab: export opens the bill screen with its export, import opens its help article. */
public class ExportActivityTest extends AppTest {

    @Test
    public void exportAndImportEntries() throws Exception {
        MainActivity main = launch();
        signIn("openid-statsauto-export", "小导");
        click(userTab(main).findViewById(R.id.exportEntry));
        // The export screen stays open under the chart, so the import tap below still goes to the
        // same view.
        ExportActivity export = next(ExportActivity.class);
        shot(export, "statsauto-export");
        assertEquals("导入导出助手", shown(export, R.id.title));

        click(export.findViewById(R.id.exportItem));
        ChartActivity chart = next(ChartActivity.class);
        // The export row lands the chart's pager on its first page, index 0.
        assertEquals(0, ((ViewPager) chart.findViewById(R.id.viewPager)).getCurrentItem());

        click(export.findViewById(R.id.importItem));
        // The help screen is checked only through the Intent that was started, read from the
        // application's shadow, not through a created activity.
        Intent help = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HelpDetailActivity.class.getName(), help.getComponent().getClassName());
        // The help article is chosen by the string extra "id", and the test pins its value.
        assertEquals("1106", help.getStringExtra("id"));
    }
}
