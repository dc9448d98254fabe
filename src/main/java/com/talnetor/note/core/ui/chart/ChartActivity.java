/*
 * Hosts a three-page statistics screen whose month filter drives a shared NoteStatsViewModel, and
 * exports that month's data to a CSV file that can be sent to WeChat. onCreate inflates the
 * binding and gets the view model, then init wires the pager, click handlers and month list and
 * sets the current month. The toolbar title holds the selected month and also serves as the CSV
 * file name and export heading, so title, filter and file must stay in step. Export runs on an io
 * thread under a loading dialog and reads notes and totals from the view model. It ends in a
 * result dialog that offers the WeChat share.
 */
package com.talnetor.note.core.ui.chart;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.talnetor.note.core.bean.TNote;
import com.talnetor.note.core.utils.AppNavigator;
import com.app.loading.LoadingDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import app.base.BaseActivity;
import app.binding2.TabPagerBinding;
import com.github.mikephil.charting.data.PieEntry;
import res.ColorUtils;
import app.config.AppConfig;
import app.db.DatabaseManager;
import app.db.NoteDao;
import dialog2.DialogBuilder;
import dialog2.DialogButton;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.popup.MonthFilterPopup;
import app.res.ColorRes;
import app.res.DrawableRes;
import app.res.ViewIds;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import app.ui.stats.ExpenseChartFragment;
import app.ui.stats.IncomeChartFragment;
import app.ui.stats.NoteReportFragment;
import app.ui.stats.NoteStatsViewModel;
import app.screen.DateUtils;
import app.screen.DensityUtils;
import app.screen.FileUtils;
import app.screen.NumberUtils;
import app.screen.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * 账单统计主界面
 * 包含概览、分类、账户三个页面，支持按月份筛选和导出账单
 */
public class ChartActivity
        extends BaseActivity
        implements View.OnClickListener {

    private TabPagerBinding binding;
    private NoteStatsViewModel viewModel;
    /**
     * Holds the export subscription so onDestroy can dispose it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created on first use and then reused, so it keeps the months list it was given at that time.
     */
    private MonthFilterPopup popupWindow;
    /**
     * Month strings from NoteDao, with year headers and a 全部账单 entry inserted by loadMonthList;
     * popup positions index into this list.
     */
    private List<String> months = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TabPagerBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(NoteStatsViewModel.class);
        setContentView(binding.getRoot());
        // init needs both binding and viewModel, so it must run after they are set.
        init();
    }

    @Override
    protected void onDestroy() {
        // Dispose the export before super so its callbacks never reach a destroyed activity.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected void onSetupViews() {
        super.onSetupViews();
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(ColorRes.system_bar));
        BarUtils.setNavBarColor(this, ColorUtils.getColor(ColorRes.system_bar));
    }

    private void init() {
        initDateHeader();
        initViewPager();
        setClickListeners(this, ViewIds.btn_export, ViewIds.btn_filter);
        loadMonthList();
        // Uses the same pattern as the title set in initDateHeader, so the view model starts on
        // the month the toolbar shows.
        viewModel.setMonth(DateUtils.formatTime(System.currentTimeMillis(), "yyyy年MM月"));
    }

    private void initDateHeader() {
        setTitleText(DateUtils.formatTime(System.currentTimeMillis(), "yyyy年MM月"));

        binding.toolbarInclude.ivFilter.setVisibility(View.VISIBLE);
        binding.toolbarInclude.ivFilter.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(ColorRes.toolbar_icon)));
        binding.toolbarInclude.ivFilter.setImageResource(DrawableRes.ic_filter);

        binding.toolbarInclude.ivExport.setVisibility(View.VISIBLE);
        binding.toolbarInclude.ivExport.setImageDrawable(ColorUtils.getDrawable(DrawableRes.ic_export));

    }

    private void initViewPager() {
        // Behavior flag 1 keeps only the visible page resumed; getItem builds a new fragment for
        // each page it is asked for.
        binding.viewPager.setAdapter(new androidx.fragment.app.FragmentPagerAdapter(this.getSupportFragmentManager(), 1) {
            private final String[] titles = new String[]{"概览", "分类", "账户"};

            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new NoteReportFragment();
                } else if (position == 1) {
                    return new ExpenseChartFragment();
                }
                // Position 2, and any other index, gives the income page.
                return new IncomeChartFragment();
            }

            @Override
            public int getCount() {
                // The titles array fixes the page count at three.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Opens on the page given by the "index" extra, 0 by default, without a scroll animation.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("index", 0), false);
    }

    @Override
    public void onClick(View v) {
        //导出
        if (v.getId() == ViewIds.btn_export) {
            Map<String, String> map = new HashMap<>();
            // The analytics event records the month currently shown in the title.
            map.put("selectDate", getTitleText());
            MobclickAgent.onEvent(ChartActivity.this, "export_bill", map);
            // exportBill is handed to AppNavigator.runWithPermission instead of being called
            // directly.
            AppNavigator.runWithPermission(ChartActivity.this::exportBill);
            return;
        }

        //筛选框
        if (v.getId() == ViewIds.btn_filter) {
            showFilterPopup();
        }

    }

    /**
     * Builds the filter list with 全部账单 first, then a header before each year's months. For
     * 2024年03月, 2023年12月, the loop inserts 2024年账单 at 0. At index 1 it sees 2023 next and inserts
     * 2023年账单 at 2, giving 全部账单, 2024年账单, 2024年03月, 2023年账单, 2023年12月.
     */
    private void loadMonthList() {
        months = NoteDao.listNoteMonths();
        for (int index = 0; index < months.size(); index++) {
            // The first four characters are taken as the year, for months and inserted headers
            // alike.
            String year = months.get(index).substring(0, 4);
            // Inserting at 0 shifts the first month to index 1, where the next pass compares it
            // with its successor.
            if (index == 0) {
                months.add(0, year + "年账单");
                continue;
            }
            // The last entry has no successor to compare.
            if (index == months.size() - 1) {
                break;
            }
            String nextYear = months.get(index + 1).substring(0, 4);
            if (!nextYear.equals(year)) {
                //当前年份不一样，插入
                months.add(index + 1, nextYear + "年账单");
            }
        }
        // An empty list gets no 全部账单 entry.
        if (!months.isEmpty()) {
            months.add(0, "全部账单");
        }
    }

    private void showFilterPopup() {
        initPopupWindow();
        popupWindow.showAsDropDown(binding.toolbarInclude.ivFilter);
        // Dim the window while the popup is open; onPopupDismissed restores full opacity.
        DensityUtils.setBackgroundAlpha(this, 0.6f);
    }

    private void initPopupWindow() {
        if (popupWindow != null) {
            return;
        }

        popupWindow = new MonthFilterPopup(this);
        popupWindow.setSize(DensityUtils.dp2px(120), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setData(months);
        // The listener receives the position in months, which onMonthSelected checks against the
        // lock.
        popupWindow.setOnItemSelectedListener((position, item) -> onMonthSelected(ChartActivity.this, position, item));
        ColorDrawable cd = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.setOnDismissListener(() -> onPopupDismissed());
    }

    private void selectMonth(String item) {
        setTitleText(item);
        // The title is also the export file name and heading, so it must match the month given to
        // the view model.
        viewModel.setMonth(item);
        popupWindow.dismiss();
        setTitleText(item);
    }

    /**
     * Shows a loading dialog, writes the CSV on an io thread and handles the outcome on the main
     * thread. One onNext means a file was written and onComplete alone means there were no notes;
     * the dialog is dismissed either way.
     */
    private void exportBill() {
        LoadingDialog.show("", false, ChartActivity.this);

        Observable.create(ChartActivity.this::writeCsvOnSubscribe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String o) {
                        LoadingDialog.dismiss();
                        showExportResult();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog.dismiss();
                        // Any exception thrown while writing inside Observable.create is delivered
                        // here.
                        ToastUtils2.showToast("导出失败，请重试~");
                    }

                    @Override
                    public void onComplete() {
                        LoadingDialog.dismiss();
                    }
                });
    }

    /**
     * Completes without emitting when the note list is empty, so no success dialog appears.
     */
    private void writeCsvOnSubscribe(ObservableEmitter<String> emitter) {
        List<TNote> notes = viewModel.getNotes().getValue();
        if (notes == null || notes.isEmpty()) {
            emitter.onComplete();
            return;
        }
        // Writing happens inside the subscription, on the io thread chosen by subscribeOn.
        writeCsvContent();
        // On success nothing calls onComplete, so onNext alone dismisses the loading dialog and
        // opens the result.
        emitter.onNext("");
    }

    /**
     * Writes the CSV in sections: month title, totals, four category and account breakdowns, then
     * one row per note. It rereads the notes, so it writes nothing when they are null or empty.
     */
    private void writeCsvContent() {
        List<TNote> notes = viewModel.getNotes().getValue();
        if (notes == null || notes.isEmpty()) {
            return;
        }

        String filePath = getCsvFilePath();
        // Deleting first makes a new export replace an earlier file for the same month, since
        // every row below is added with appendLine.
        FileUtils.deleteFile(filePath);
        AppNavigator.createFile(filePath);
        AppNavigator.appendLine(filePath, getTitleText());
        AppNavigator.appendLine(filePath, "总收入,总支出,合计");
        // totalExpense is stored positive, so 合计 is income minus expense.
        AppNavigator.appendLine(filePath, NumberUtils.formatDecimal(viewModel.totalIncome)
                + "," + NumberUtils.formatDecimal(viewModel.totalExpense) + "," + NumberUtils.formatDecimal(viewModel.totalIncome - viewModel.totalExpense));

        // Percentages use the matching total: expense sections divide by totalExpense and income
        // sections by totalIncome.
        writeCategorySection("分类支出", viewModel.expenseCategoryItems, (float) viewModel.totalExpense);
        writeCategorySection("分类收入", viewModel.incomeCategoryItems, (float) viewModel.totalIncome);
        writeCategorySection("账户支出", viewModel.expenseAccountItems, (float) viewModel.totalExpense);
        writeCategorySection("账户收入", viewModel.incomeAccountItems, (float) viewModel.totalIncome);

        AppNavigator.appendLine(filePath, "");
        AppNavigator.appendLine(filePath, "账单明细");
        AppNavigator.appendLine(filePath, "序号,年,日期,星期,收/支,金额,分类,账户,备注");

        for (int index = 0; index < notes.size(); index++) {
            TNote note = notes.get(index);
            // Each row holds the serial number from 1, then year, month-day and weekday from three
            // patterns that each carry their own trailing comma. Then come type, amount and three
            // text fields. A type above 0 is 收入 and 0 or below is 支出. Only classify, count and msg
            // go through csvField.
            AppNavigator.appendLine(filePath, (index + 1) + ","
                                            + DateUtils.formatTime(note.getTimeLong(), "yyyy年,")
                                            + DateUtils.formatTime(note.getTimeLong(), "MM月dd日,")
                                            + DateUtils.formatTime(note.getTimeLong(), "E,")
                                            + (note.getType() > 0 ? "收入," : "支出,")
                                            + note.getAmount() + ","
                                            + csvField(note.getClassify()) + ","
                                            + csvField(note.getCount()) + ","
                                            + csvField(note.getMsg()));
        }
    }

    /**
     * Quotes a field only when it holds a comma, double quote, CR or LF, and doubles inner quotes:
     * a"b,c becomes "a""b,c". A null value becomes the text null.
     */
    private static String csvField(Object value) {
        String text = String.valueOf(value);
        return text.matches("(?s).*[,\"\r\n].*") ? "\"" + text.replace("\"", "\"\"") + "\"" : text;
    }

    private Unit onMonthSelected(
            Context context, Integer position, String item) {
        // Positions 0 to 3 are always selectable; later ones need AppNavigator.isUnlocked.
        // Otherwise the unlock prompt shows and a bill_lock event logs the item. Returning null
        // satisfies the Kotlin Unit signature.
        if (position > 3 && !AppNavigator.isUnlocked()) {
            AppNavigator.showUnlockPrompt();
            Map<String, String> map = new HashMap<>();
            map.put("selectDate", item);
            MobclickAgent.onEvent(context, "bill_lock", map);
            return null;
        }
        // The month is looked up by position in months, the same list handed to the popup.
        selectMonth(months.get(position));
        return null;
    }

    private void onPopupDismissed() {
        DensityUtils.setBackgroundAlpha(ChartActivity.this.getActivity(), 1f);
    }

    /**
     * Appends a blank line, the title, and a header that splits the title after two characters
     * (分类支出 gives 分类,支出,百分比). Then it writes label, value and share rows; 25 out of a total of 200
     * prints 25,12.5%. The path is rebuilt the same way as getCsvFilePath, so the two must stay
     * identical.
     */
    private void writeCategorySection(String title, ArrayList<PieEntry> dataList, float total) {
        String filePath = DatabaseManager.getDirPath(Environment.DIRECTORY_DOCUMENTS)
                + File.separator + getTitleText() + ".csv";
        AppNavigator.appendLine(filePath, "");
        AppNavigator.appendLine(filePath, title);
        AppNavigator.appendLine(filePath, title.substring(0, 2) + "," + title.substring(2) + ",百分比");
        for (int index = 0; index < dataList.size(); index++) {
            PieEntry item = dataList.get(index);
            AppNavigator.appendLine(filePath, item.getLabel()
                                            + "," + NumberUtils.formatNumber(item.getValue(), "0.##")
                                            + "," + NumberUtils.formatNumber(item.getValue() * 100 / total, "0.##")
                                            + "%");
        }
    }

    private static void dismissDialog(Dialog dialog, int which) {
        dialog.dismiss();
    }

    private void showExportResult() {
        // A display path built separately from getCsvFilePath and shown to the user only.
        String filePath = "/Android/data/" + AppUtils.getAppPackageName() + "/files/Documents/" + getTitleText() + ".csv";
        new DialogBuilder(ChartActivity.this)
                .setTitle("导出成功")
                .setMessage("文件路径：\n" + filePath + "\n请使用WPS、Microsoft Office等应用打开")
                .setPositiveButton(new DialogButton("关闭", ChartActivity::dismissDialog))
                .setNeutralButton(new DialogButton("发送到微信", this::confirmShareToWeChat))
                .build();
    }

    private void confirmShareToWeChat(Dialog dialog, int which) {
        // 分享到微信
        shareCsvToWeChat();
        dialog.dismiss();
    }

    /**
     * The file name is the title text plus .csv, in the Documents directory from DatabaseManager.
     */
    private String getCsvFilePath() {
        String fileName = getTitleText() + ".csv";
        return DatabaseManager.getDirPath(Environment.DIRECTORY_DOCUMENTS) + File.separator + fileName;
    }

    private void shareCsvToWeChat() {
        // Without a wx_app_id meta-data value the share returns without doing anything.
        String appId = MetaDataUtils.getMetaDataInApp("wx_app_id");
        if (TextUtils.isEmpty(appId)) {
            return;
        }

        IWXAPI api = WXAPIFactory.createWXAPI(AppConfig.app, appId, true);
        api.registerApp(appId);

        String filePath = getCsvFilePath();
        // When the installed WeChat reports a support level at or above the fixed minimum, the
        // file is passed as a FileProvider content URI instead of a raw path.
        boolean isSupportFileShare = isFileShareSupported(api);
        if (isSupportFileShare) {
            filePath = getFileUri(new File(filePath));
        }

        WXFileObject fileObject = new WXFileObject();
        fileObject.filePath = filePath;

        WXMediaMessage msg = new WXMediaMessage(fileObject);
        msg.title = getTitleText() + ".csv";
        msg.description = "使用WPS、Microsoft Office等应用打开";
        Bitmap thumb = ImageUtils.getBitmap(DrawableRes.share_thumb);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "file";
        req.message = msg;
        req.scene = 0;
        req.userOpenId = "";

        api.sendReq(req);
    }

    public boolean isFileShareSupported(IWXAPI api) {
        int minSupportVersion = 654314752;
        int supportVersion = api.getWXAppSupportAPI();
        return supportVersion >= minSupportVersion;
    }

    /**
     * Returns null when the file is missing. Otherwise it returns a content URI string and grants
     * read access on it to the com.tencent.mm package.
     */
    public String getFileUri(File file) {
        if (file == null || !file.exists()) {
            return null;
        }

        String packageName = AppUtils.getAppPackageName();
        // Must equal the authority the app's FileProvider is declared under, or getUriForFile
        // throws.
        String authority = packageName + ".fileprovider";
        Uri fileUri = FileProvider.getUriForFile(this, authority, file);
        grantUriPermission("com.tencent.mm", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return fileUri.toString();
    }
}
