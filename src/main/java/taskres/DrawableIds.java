package taskres;

import com.talnetor.notese.R;

/**
 * Drawable resource ids under the names their callers read.
 */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int ic_taobao = R.drawable.ic_taobao;
    public static final int ic_tmall = R.drawable.ic_tmall;
}
