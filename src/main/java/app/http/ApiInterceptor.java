package app.http;

import com.zenraria.common.constants.HttpConstants;
import com.zenraria.common.network.IHttpIntercept;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import app.screen.AppInfoUtils;
import app.screen.CommConfig;
import app.screen.JsonUtils;
import app.screen.SignUtils;
import res.ColorUtils;

/**
 * The backend's conventions for both request stacks (RequestBuilder and the older HttpOptions):
 * every request carries the common parameters (app, device, version, user_id, channel, key _k,
 * time _t) and their signature _s; every reply is a JSON envelope {code, msg, data} whose code
 * 200 means success.
 */
public class ApiInterceptor implements HttpInterceptor, IHttpIntercept {

    @Override
    public void onRequest(RequestBuilder request) {
        handleParams(request.getParams());
    }

    @Override
    public void handleParams(Map<String, String> params) {
        params.put("app", AppInfoUtils.getAppLabel());
        params.put("device", "android");
        params.put("version", AppInfoUtils.getVersionName());
        // A request naming a ledger (the bookkeeping part's child user) keeps its own user_id.
        if (!params.containsKey("user_id")) params.put("user_id", String.valueOf(CommConfig.getExpireTime()));
        String channel = ColorUtils.getMetaData("UMENG_CHANNEL");
        params.put("channel", channel == null ? "" : channel);
        params.put("_k", HttpConstants.KEY);
        params.put("_t", new SimpleDateFormat("yyMMddHHmmss", Locale.US).format(new Date()));
        // Signed last, over every parameter above plus the request's own.
        params.put("_s", SignUtils.sign(params));
    }

    @Override
    public int parseCode(String json) {
        return JsonUtils.getInt(json, "code", -1);
    }

    @Override
    public String parseMsg(String json) {
        return JsonUtils.getString(json, "msg", "");
    }

    /**
     * The data member as JSON text ("{}" when absent); an array or a plain value comes back as its text.
     */
    @Override
    public String parseData(String json) {
        return JsonUtils.getString(json, "data", "{}");
    }

    @Override
    public boolean isSuccessCode(int code) {
        return code == HttpConstants.SUCCESS;
    }

    @Override
    public boolean isSuccess(int code) {
        return isSuccessCode(code);
    }
}
