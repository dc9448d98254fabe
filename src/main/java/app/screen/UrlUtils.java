/*
 * Splits a URL into its path and a map of query parameters.
 */
package app.screen;

import java.util.HashMap;
import java.util.Map;

public class UrlUtils {
    public static ParsedUrl parseUrl(String url) {
        return parseUrl(url, "\\?");
    }

    /**
     * delimiter is a regex, hence "\\?" above, and only the segment between the first and second
     * delimiter is read. Each pair splits at its first "=", a key without "=" maps to "", and
     * later duplicates win: "a/b?x=1&y" gives path "a/b" and params {x=1, y=""}.
     */
    public static ParsedUrl parseUrl(String url, String delimiter) {
        ParsedUrl result = new ParsedUrl();
        result.params = new HashMap<>();

        if (url == null) return result;
        url = url.trim();
        if (url.equals("")) return result;

        String[] spl = url.split(delimiter);
        result.path = spl[0];

        if (spl.length == 1) return result;

        spl = spl[1].split("&");

        for (String s : spl) {
            String[] kv = s.split("=", 2);
            result.params.put(kv[0], kv.length == 1 ? "" : kv[1]);
        }

        return result;
    }

    public static class ParsedUrl {
        public String path;
        public Map<String, String> params;
    }
}
