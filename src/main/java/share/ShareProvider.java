package share;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The "/store/share_mini_program" service: shares the invitation page to WeChat.
 */
public interface ShareProvider extends IProvider {

    Object shareMiniProgram(Context context, Object data);
}
