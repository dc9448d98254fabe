/*
 * Re-exports the task page's view ids from the app's R class as constants, so task code reads
 * every id from this one holder.
 */
package taskcore;

import com.talnetor.notese.R;

/**
 * View resource ids under the names their callers read.
 */
public final class TaskIds {
    /**
     * Private, so the class holds only constants and is not instantiated from outside.
     */
    private TaskIds() {
    }

    /**
     * Each field takes the matching R.id value, so it names the same view the layout declares.
     */
    public static final int adContainer = R.id.adContainer;
    public static final int backImage = R.id.backImage;
    public static final int coinsBalanceLayout = R.id.coinsBalanceLayout;
    public static final int coinsBalanceText = R.id.coinsBalanceText;
    public static final int coinsDayLayout = R.id.coinsDayLayout;
    public static final int coinsDayText = R.id.coinsDayText;
    public static final int coinsMonthLayout = R.id.coinsMonthLayout;
    public static final int coinsMonthText = R.id.coinsMonthText;
    public static final int coinsRecyclerView = R.id.coinsRecyclerView;
    public static final int scrollView = R.id.scrollView;
    public static final int taskRecyclerView = R.id.taskRecyclerView;
    public static final int titleBar = R.id.titleBar;
    public static final int titleText = R.id.titleText;
}
