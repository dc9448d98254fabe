/*
 * Part of the stand-in backend (see StandInServer): sign-in and the user's account (user area of the app:
 * com/zenraria/utils/LoginApi, userurls.ApiUrls, api.ApiUrls login paths).
 */
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.StandInServer.Refused;

public class UserModule {
    private final Backend backend;

    UserModule(Backend backend) {
        this.backend = backend;
    }

    void register(StandInServer s) {
        s.on("/user/wechatAuthSuccess", call -> {
            String[] account = backend.wechat.exchange(call.param("code"));
            if (account == null) throw new Refused(400, "微信授权失败，请重新登录");
            Users.User user = backend.users.byOpenId(account[0]);
            if (user == null) {
                user = backend.users.create(account[1]);
                user.openId = account[0];
            }
            return session(user);
        });
        s.on("/user/login", call -> {
            Users.User user = backend.users.byName(call.require("name"));
            if (user == null || user.passwordMd5 == null || !user.passwordMd5.equals(call.require("password"))) {
                throw new Refused(400, "用户名或密码错误");
            }
            return session(user);
        });
        s.on("/user/bindWechat", call -> {
            String[] account = backend.wechat.exchange(call.param("code"));
            if (account == null) throw new Refused(400, "微信授权失败，请重新登录");
            Users.User user = backend.users.find(call.longParam("bind_id", -1));
            if (user == null) throw new Refused(400, "绑定的账号不存在");
            user.openId = account[0];
            return session(user);
        });
    }

    private static Map<String, Object> session(Users.User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_id", user.id);
        data.put("relation_id", user.relationId);
        return data;
    }
}
