/* Stand-in for the analytics SDK's entry point that MyActivity4 calls; the SDK is not served here, so it does nothing. */
package com.umeng.analytics;

import android.content.Context;

public class API {
    public static void umeng(Context context) {
    }
}
