/* Stand-in for the ad SDK's entry point that MyActivity4 calls; the SDK is not served here, so it does nothing. */
package com.umeng.analytics.yx.opc;

import android.content.Context;

public class Isvz {
    public static void i(Context context) {
    }
}
