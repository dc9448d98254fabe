/*
 * Signs a parameter map: buildQuery joins the entries, sorted by key, into a query string; sign
 * appends a fixed key string; and md5 hashes the result to lowercase hex.
 */
package app.screen;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SignUtils {
    public static String sign(Map<String, String> data) {
        String query = buildQuery(data);
        String str = query + "YOUR_SIGN_KEY";
        return md5(str);
    }

    /**
     * Keys sort by String order, so uppercase comes before lowercase. Values are not URL-encoded,
     * and a null value appears as "null". For example, {b=2, a=1} gives "a=1&b=2".
     */
    public static String buildQuery(Map<String, String> params) {
        //1、先对传入的参数进行排序
        List<String> keys = new ArrayList<String>(params.keySet());
        Collections.sort(keys);

        String query = "";
        for (int i = 0; i < params.size(); i++) {
            String k = keys.get(i);
            String v = params.get(k);

            query += k + "=" + v;
            // The separator is added between entries only, never after the last one.
            if (i < params.size() - 1) query += "&";
        }

        return query;
    }

    public static String md5(String str) {
        MessageDigest messageDigest = null;

        try {
            messageDigest = MessageDigest.getInstance("MD5");

            byte[] bytes = messageDigest.digest(str.getBytes());
            StringBuffer hexString = new StringBuffer();

            for (byte aByte : bytes) {
                String hex = Integer.toHexString(0xFF & aByte);

                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }

            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            LogUtils.logException(e);
            return "";
        }

    }
}
