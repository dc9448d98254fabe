/*
 * Wraps an HTML fragment in a full UTF-8 page with inline CSS for paragraph and heading sizes,
 * full-width images and 15px body padding. The fragment is inserted as-is, with no escaping.
 */
package app.screen;

public class HtmlUtils {
    public static String wrapHtml(String html) {
        return ("<html> <head>  <meta charset=\"utf-8\" />" +
                "  <style type=\"text/css\">     p " +
                "{font-size:18px; color:#333333; text-align:justify; line-height:28px;}" +
                "    h1 {font-size:22px; color:#333333; text-align:justify; line-height:30px;}" +
                "    h3 {font-size:20px; color:#333333; text-align:justify; line-height:29px;}" +
                "   img {width: 100%; height: auto;}  body {margin: 0; padding: 15px; color:#333333}" +
                "  </style>  </head><body>" +
                html +
                "</body></html>");
    }
}
