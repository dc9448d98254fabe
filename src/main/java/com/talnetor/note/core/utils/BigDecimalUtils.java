/*
 * Does +, −, × and ÷ on decimal strings with BigDecimal and returns a double, so that "0.1" plus
 * "0.2" gives 0.3 instead of 0.30000000000000004. A string BigDecimal cannot parse throws
 * NumberFormatException.
 */
package com.talnetor.note.core.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

class BigDecimalUtils {
    public static double add2(String n1, String n2) {
        return new BigDecimal(n1).add(new BigDecimal(n2)).doubleValue();
    }

    public static double subtract2(String n1, String n2) {
        return new BigDecimal(n1).subtract(new BigDecimal(n2)).doubleValue();
    }

    public static double multiply2(String n1, String n2) {
        return new BigDecimal(n1).multiply(new BigDecimal(n2)).doubleValue();
    }
    public static double divide2(String n1, String n2) {
        // The quotient is kept to 16 decimal places, rounded half up; a zero divisor throws
        // ArithmeticException.
        return new BigDecimal(n1).divide(new BigDecimal(n2), 16, RoundingMode.HALF_UP).doubleValue();
    }
}
