// Stand-in for the base library com.yang.base (not served by any registry): bank card number as digits
package com.yang.base.utils.regexp;

public class RegExpUtil {

    /** The card number as sent, digits only. */
    public static String isBandCode(String code) {
        return code.replaceAll("\\D", "");
    }
}
