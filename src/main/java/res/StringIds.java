/*
 * Constants holding string resource ids for dialog buttons, copying, order labels, units, the pact
 * dialog and the income detail and withdraw titles.
 */
package res;

import com.talnetor.notese.R;

/**
 * String resource ids under the names their callers read.
 */
public final class StringIds {
    /**
     * No instances: the class only holds constants.
     */
    private StringIds() {
    }

    public static final int agree = R.string.agree;
    public static final int cancel = R.string.cancel;
    public static final int close = R.string.close;
    public static final int confirm = R.string.confirm;
    public static final int copied = R.string.copied;
    public static final int copy = R.string.copy;
    public static final int disagree = R.string.disagree;
    /**
     * StringKeys.emptyAmountTip names the same resource, so both constants hold the same id.
     */
    public static final int emptyAmountTip = R.string.emptyAmountTip;
    public static final int incomeDetailTitle = R.string.incomeDetailTitle;
    public static final int moneyUnit = R.string.moneyUnit;
    public static final int noOrderLabel = R.string.noOrderLabel;
    public static final int orderIdTitle = R.string.orderIdTitle;
    public static final int orderLabel = R.string.orderLabel;
    public static final int pactDialogContent = R.string.pactDialogContent;
    /**
     * pointsUnit and moneyUnit are separate strings for the two kinds of amount.
     */
    public static final int pointsUnit = R.string.pointsUnit;
    public static final int withdrawTitle = R.string.withdrawTitle;
}
