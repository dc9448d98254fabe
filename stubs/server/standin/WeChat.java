/*
 * Part of the stand-in backend (see StandInServer): WeChat's side of sign-in, which can't be had. Where the WeChat
 * app would hand the app an authorisation code, a test or the start runner asks for one here (as WeChat issues
 * it to a WeChat account); the backend exchanges each code once for that account's openid.
 */
package standin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class WeChat {
    private final Map<String, String[]> codes = new HashMap<>();

    /** A fresh one-time code for the WeChat account openId with that nickname. */
    public synchronized String issueCode(String openId, String nickname) {
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, new String[]{openId, nickname});
        return code;
    }

    /** openid and nickname behind a code, once; null for an unknown or used code. */
    synchronized String[] exchange(String code) {
        return code == null ? null : codes.remove(code);
    }
}
