/*
 * Hashes a string's bytes in the platform default charset with MD5 and returns 32 lowercase hex
 * characters, or an empty string if MD5 is unavailable.
 */
package app.screen;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static String md5(String str) {
        MessageDigest messageDigest ;

        try {
            messageDigest = MessageDigest.getInstance("MD5");
            byte[] bytes = messageDigest.digest(str.getBytes());
            StringBuffer hexString = new StringBuffer();

            for (byte aByte : bytes) {
                String hex = Integer.toHexString(0xFF & aByte);

                // Pads single-digit hex so each byte gives two characters: byte 0x0A becomes "a",
                // then "0a".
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
