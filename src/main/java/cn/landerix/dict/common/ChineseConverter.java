/*
 * Both methods look up an ICU transliterator by its ID on every call and return a new string,
 * leaving the input unchanged.
 */
package cn.landerix.dict.common;

import android.icu.text.Transliterator;

/**
 * Converts text between traditional and simplified Chinese script.
 */
public class ChineseConverter {

    public static final String toSimplified(String text) {
        return Transliterator.getInstance("Hant-Hans").transliterate(text);
    }

    public static final String toTraditional(String text) {
        return Transliterator.getInstance("Hans-Hant").transliterate(text);
    }
}
