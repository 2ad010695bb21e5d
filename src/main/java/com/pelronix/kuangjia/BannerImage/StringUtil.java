/*
 * Null-safe checks on strings, objects and lists. A whitespace-only string such as " " does not
 * count as empty.
 */
package com.pelronix.kuangjia.BannerImage;

import java.util.List;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * True unless the text is 11 digits starting with 1.
     */
    public static boolean isNotMobileNo(String s) {
        // matches must cover the whole string: "12345678901" gives false, while "1234567890" (10
        // digits) and "+12345678901" give true.
        return s == null || !s.matches("1\\d{10}");
    }

    public static boolean isNotEmptyOb(Object o) {
        return o != null;
    }

    public static boolean isListNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
