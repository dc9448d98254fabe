package taskres;

import com.talnetor.notese.R;

/**
 * String resource ids under the names their callers read.
 */
public final class StringIds {
    private StringIds() {
    }

    public static final int commission_format = R.string.commission_format;
    public static final int coupon_prefix = R.string.coupon_prefix;
    public static final int goods_tag = R.string.goods_tag;
    public static final int request_failed = R.string.request_failed;
}
