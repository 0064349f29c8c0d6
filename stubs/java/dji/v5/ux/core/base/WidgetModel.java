// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the members this project calls.
// A widget's model: setup() runs the subclass's inSetup(), where bindDataProcessor ties a key to a processor; the
// processor then gets the key's present value and every change until cleanup().
package dji.v5.ux.core.base;

import dji.sdk.keyvalue.key.DJIKey;
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore;
import dji.v5.ux.core.util.DataProcessor;

public abstract class WidgetModel {
    protected final DJISDKModel djiSdkModel;
    protected final ObservableInMemoryKeyedStore uxKeyManager;
    private boolean isSetUp;

    protected WidgetModel(DJISDKModel djiSdkModel, ObservableInMemoryKeyedStore uxKeyManager) {
        this.djiSdkModel = djiSdkModel;
        this.uxKeyManager = uxKeyManager;
    }

    public void setup() {
        if (isSetUp) return;
        isSetUp = true;
        inSetup();
    }

    public void cleanup() {
        djiSdkModel.cancelListen(this);
        isSetUp = false;
        inCleanup();
    }

    /** Sets the model up again (its keys may have changed); nothing when it is not set up. */
    public void restart() {
        if (!isSetUp) return;
        cleanup();
        setup();
    }

    protected abstract void inSetup();

    protected abstract void inCleanup();

    protected <T> void bindDataProcessor(DJIKey<T> key, DataProcessor<T> processor) {
        djiSdkModel.listen(key, this, (oldValue, newValue) -> {
            if (newValue != null) processor.onNext(newValue);
        });
    }
}
