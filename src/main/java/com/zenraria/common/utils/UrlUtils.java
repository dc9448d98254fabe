/*
 * Splits a URL into its base and a map of query parameters, returned together in a UrlEntity whose
 * map is set on every return path.
 */
package com.zenraria.common.utils;

import java.util.HashMap;
import java.util.Map;

public class UrlUtils {


    public static UrlEntity parse(String url) {
        // The separator is a regular expression, so the question mark must be escaped.
        return parse(url, "\\?");
    }

    public static UrlEntity parse(String url, String separator) {
        UrlEntity entity = new UrlEntity();
        entity.params = new HashMap<>();
        // Null or blank input gives an empty map and a null baseUrl.
        if (url == null) {
            return entity;
        }
        url = url.trim();
        if (url.equals("")) {
            return entity;
        }
        String string = url;
        String[] split = string.split(separator);
        entity.baseUrl = split[0];
        // Only the text between the first and second separator is read as the query, and a
        // trailing separator with nothing after it leaves no query.
        if (split.length == 1) {
            return entity;
        }
        string = split[1];
        if (string.contains("&")) {
            // 参数多于一个
            String os[] = string.split("&");
            for (String temp : os) {
                String o[] = temp.split("=", 2);
                // Splitting on the first = keeps any later = signs in the value, a key without =
                // maps to an empty string, and a repeated key keeps its last value. For example,
                // "a?x=1&y&t=a=b" gives x=1, y="" and t=a=b.
                entity.params.put(o[0], o.length == 1 ? "" : o[1]);
            }
        } else {
            String o[] = string.split("=", 2);
            entity.params.put(o[0], o.length == 1 ? "" : o[1]);
        }
        return entity;
    }


    public static class UrlEntity {
        public String baseUrl;
        public Map<String, String> params;
    }


}
