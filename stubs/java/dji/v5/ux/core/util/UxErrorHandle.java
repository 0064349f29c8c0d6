// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the members this project calls.
package dji.v5.ux.core.util;

import android.util.Log;
import io.reactivex.rxjava3.functions.Consumer;

public final class UxErrorHandle {
    private UxErrorHandle() {
    }

    /** An error consumer that logs the error under tag, after message. */
    public static Consumer<Throwable> logErrorConsumer(String tag, String message) {
        return error -> Log.e(tag, message + error.getMessage());
    }
}
