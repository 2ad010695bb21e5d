// Stand-in for the base library com.yang.base (not served by any registry): day to Unix seconds
package com.yang.base.utils.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

    /** "yyyy-MM-dd" to the seconds of that local midnight, as a String. */
    public static String dayToTimestamp(String day) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(day).getTime() / 1000);
        } catch (ParseException e) {
            return "";
        }
    }
}
