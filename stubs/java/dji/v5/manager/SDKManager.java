// Stand-in for the drone SDK (a device, not served in a form that runs here): the members this project calls.
// Registration checks the app key with the SDK maker's server: a licence check, so the stand-in always refuses it
// and no key is made.
package dji.v5.manager;

import android.content.Context;
import dji.v5.common.error.DJIError;
import dji.v5.common.error.ErrorType;
import dji.v5.common.register.DJISDKInitEvent;
import dji.v5.manager.interfaces.SDKManagerCallback;
import dji.v5.utils.common.ContextUtil;

public final class SDKManager {
    private static final SDKManager INSTANCE = new SDKManager();

    private Context context;
    private SDKManagerCallback callback;
    private boolean registered;

    private SDKManager() {
    }

    public static SDKManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, SDKManagerCallback callback) {
        this.context = context;
        this.callback = callback;
        ContextUtil.init(context);
        callback.onInitProcess(DJISDKInitEvent.START_TO_INITIALIZE, 0);
        callback.onInitProcess(DJISDKInitEvent.INITIALIZE_COMPLETE, 100);
    }

    public void registerApp() {
        registered = false;
        if (callback != null) {
            callback.onRegisterFailure(new DJIError(ErrorType.CORE, "REQUEST_HANDLER_NOT_FOUND",
                    "The app key could not be verified: registration needs the SDK maker's server."));
        }
    }

    /** The version of the SDK this stand-in takes the place of. */
    public String getSDKVersion() {
        return "5.18.0";
    }

    public boolean isRegistered() {
        return registered;
    }

    public Context getContext() {
        return context;
    }

    public void destroy() {
        callback = null;
        registered = false;
    }
}
