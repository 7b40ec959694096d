/*
 * Builds a lookup key from a pinyin syllable. The syllable is first turned into tone-number form,
 * such as hǎo becoming hao3. Its UTF-8 bytes are then hashed with MD5, and that lowercase hex
 * result is uppercased and hashed once more. The second hex string is the key.
 */
package cn.landerix.dict.digest;

import java.security.MessageDigest;
import java.util.Locale;

public class PinyinHasher {

    /**
     * Returns the key as 32 lowercase hex characters, or null if any exception is thrown along the
     * way, including a null pinyin.
     */
    public final static String md5Key(String pinyin) {
        char[] hexDigits = {
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        };
        String key = null;
        try {
            // Tone marks are normalized before hashing, so hǎo and hao3 yield the same key.
            byte[] strTemp = stripToneMarks(pinyin).getBytes("UTF-8");

            // first pass md5 with utf-8 string
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(strTemp);

            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte b = md[i];
                // Shifting comes before masking here, so a negative byte's sign extension is cut
                // off: byte 0xff gives (-1 >> 4) & 0xf = 15, which is 'f'.
                str[k++] = hexDigits[b >> 4 & 0xf];
                str[k++] = hexDigits[b & 0xf];
            }
            // This is the lowercase hex of the first digest, and it becomes the input to the
            // second pass.
            String firstHex = new String(str);

            // second pass md5 with upper case string
            mdTemp.update(firstHex.toUpperCase(java.util.Locale.US).getBytes("UTF-8"));

            // The earlier digest() call reset mdTemp, so this result covers only the uppercased
            // first hex string and not the original bytes.
            md = mdTemp.digest();
            j = md.length;
            str = new char[j * 2];
            k = 0;
            for (int i = 0; i < j; i++) {
                byte b = md[i];
                str[k++] = hexDigits[b >> 4 & 0xf];
                str[k++] = hexDigits[b & 0xf];
            }
            key = new String(str);
        } catch (Exception e) {
            // Any failure, whether from a missing algorithm, an unsupported encoding or a null
            // input, maps to a null key instead of propagating.
            key = null;
        }

        return key;
    }

    //
    // Replace the first tone-marked vowel kind found with its plain letter
    // and append the tone number (plain \u00fc becomes v without a number)
    //
    private final static String stripToneMarks(String pinyin) {
        // The branches are tested in a fixed order of a, o, e, i, u, ü, and only the first match
        // is applied. If two differently marked vowels appear, the later one is left unchanged.
        // For example, nǚ matches the ǚ branch and returns nv3.
        if (pinyin.indexOf("\u0101") >= 0) {
            pinyin = pinyin.replace("\u0101", "a") + "1";
        } else if (pinyin.indexOf("\u00e1") >= 0) {
            pinyin = pinyin.replace("\u00e1", "a") + "2";
        } else if (pinyin.indexOf("\u01ce") >= 0) {
            pinyin = pinyin.replace("\u01ce", "a") + "3";
        } else if (pinyin.indexOf("\u00e0") >= 0) {
            pinyin = pinyin.replace("\u00e0", "a") + "4";
        } else if (pinyin.indexOf("\u014d") >= 0) {
            pinyin = pinyin.replace("\u014d", "o") + "1";
        } else if (pinyin.indexOf("\u00f3") >= 0) {
            pinyin = pinyin.replace("\u00f3", "o") + "2";
        } else if (pinyin.indexOf("\u01d2") >= 0) {
            pinyin = pinyin.replace("\u01d2", "o") + "3";
        } else if (pinyin.indexOf("\u00f2") >= 0) {
            pinyin = pinyin.replace("\u00f2", "o") + "4";
        } else if (pinyin.indexOf("\u0113") >= 0) {
            pinyin = pinyin.replace("\u0113", "e") + "1";
        } else if (pinyin.indexOf("\u00e9") >= 0) {
            pinyin = pinyin.replace("\u00e9", "e") + "2";
        } else if (pinyin.indexOf("\u011b") >= 0) {
            pinyin = pinyin.replace("\u011b", "e") + "3";
        } else if (pinyin.indexOf("\u00e8") >= 0) {
            pinyin = pinyin.replace("\u00e8", "e") + "4";
        } else if (pinyin.indexOf("\u012b") >= 0) {
            pinyin = pinyin.replace("\u012b", "i") + "1";
        } else if (pinyin.indexOf("\u00ed") >= 0) {
            pinyin = pinyin.replace("\u00ed", "i") + "2";
        } else if (pinyin.indexOf("\u01d0") >= 0) {
            pinyin = pinyin.replace("\u01d0", "i") + "3";
        } else if (pinyin.indexOf("\u00ec") >= 0) {
            pinyin = pinyin.replace("\u00ec", "i") + "4";
        } else if (pinyin.indexOf("\u016b") >= 0) {
            pinyin = pinyin.replace("\u016b", "u") + "1";
        } else if (pinyin.indexOf("\u00fa") >= 0) {
            pinyin = pinyin.replace("\u00fa", "u") + "2";
        } else if (pinyin.indexOf("\u01d4") >= 0) {
            pinyin = pinyin.replace("\u01d4", "u") + "3";
        } else if (pinyin.indexOf("\u00f9") >= 0) {
            pinyin = pinyin.replace("\u00f9", "u") + "4";
        } else if (pinyin.indexOf("\u00fc") >= 0) {
            pinyin = pinyin.replace("\u00fc", "v");
        } else if (pinyin.indexOf("\u01d6") >= 0) {
            pinyin = pinyin.replace("\u01d6", "v") + "1";
        } else if (pinyin.indexOf("\u01d8") >= 0) {
            pinyin = pinyin.replace("\u01d8", "v") + "2";
        } else if (pinyin.indexOf("\u01da") >= 0) {
            pinyin = pinyin.replace("\u01da", "v") + "3";
        } else if (pinyin.indexOf("\u01dc") >= 0) {
            pinyin = pinyin.replace("\u01dc", "v") + "4";
        }

        // The input comes back unchanged when no listed character is present, for example a string
        // that is already hao3.
        return pinyin;
    }
}
