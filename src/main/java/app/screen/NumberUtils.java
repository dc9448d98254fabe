/*
 * Parses text to a double, with 0 as the fallback, and formats doubles through a new DecimalFormat
 * on each call.
 */
package app.screen;

import java.text.DecimalFormat;

public class NumberUtils {
    public static double parseDouble(String val) {

        double result;

        try {
            result = Double.parseDouble(val);
        } catch (Exception e) {
            LogUtils.logException(e);
            result = 0;
        }

        return result;
    }

    public static String formatDecimalString(String val) {
        return formatDecimal(parseDouble(val));
    }

    public static String formatDecimal(double val) {
        // The pattern "0.#" keeps at most one decimal and drops a zero one: 3.14 gives "3.1", and
        // 3.0 gives "3".
        return formatNumber(val, "0.#");
    }

    public static String format(double number, String pattern) {
        return formatNumber(number, pattern);
    }

    public static String formatNumber(double number, String pattern) {
        DecimalFormat df = new DecimalFormat(pattern);
        return df.format(number);
    }
}
