// Stand-in for the drone SDK's loader (com.cySdkyc.clx.Helper): the real one unpacks the SDK from Android-only
// native libraries; the stand-in SDK in stubs/ needs no unpacking.
package com.cySdkyc.clx;

import android.app.Application;

public final class Helper {
    private Helper() {
    }

    public static void install(Application application) {
    }
}
