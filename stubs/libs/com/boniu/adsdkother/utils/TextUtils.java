// Stand-in for the ad SDK's utils (com.boniu.adsdkother, not served here): only the members this
// app calls.
package com.boniu.adsdkother.utils;

public final class TextUtils {

    private TextUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
