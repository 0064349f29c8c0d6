// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the members this project calls.
// The library's gate to the drone SDK: key reads, writes, listens and actions over the SDK's KeyManager, the writes
// and actions as Completables that run when subscribed.
package dji.v5.ux.core.base;

import dji.sdk.keyvalue.key.DJIKey;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.IDJIError;
import dji.v5.manager.KeyManager;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;

public final class DJISDKModel {
    private static final DJISDKModel INSTANCE = new DJISDKModel();

    private DJISDKModel() {
    }

    public static DJISDKModel getInstance() {
        return INSTANCE;
    }

    /** The key's present value, or null when the aircraft has none. */
    public <T> T getValue(DJIKey<T> key) {
        return KeyManager.getInstance().getValue(key);
    }

    /** The listener gets the present value at once (when there is one), then every change. */
    public <T> void listen(DJIKey<T> key, Object holder, CommonCallbacks.KeyListener<T> listener) {
        KeyManager.getInstance().listen(key, holder, true, listener);
    }

    public void cancelListen(Object holder) {
        KeyManager.getInstance().cancelListen(holder);
    }

    public <T> Completable setValue(DJIKey<T> key, T value) {
        return Completable.create(emitter -> KeyManager.getInstance().setValue(key, value, completion(emitter)));
    }

    public <P, R> Completable performActionWithOutResult(DJIKey.ActionKey<P, R> key, P param) {
        return Completable.create(emitter -> KeyManager.getInstance().performAction(key, param,
                new CommonCallbacks.CompletionCallbackWithParam<R>() {
                    @Override
                    public void onSuccess(R result) {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(IDJIError error) {
                        emitter.onError(new IllegalStateException(error.description()));
                    }
                }));
    }

    public <P, R> Completable performActionWithOutResult(DJIKey.ActionKey<P, R> key) {
        return performActionWithOutResult(key, null);
    }

    private static CommonCallbacks.CompletionCallback completion(CompletableEmitter emitter) {
        return new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {
                emitter.onComplete();
            }

            @Override
            public void onFailure(IDJIError error) {
                emitter.onError(new IllegalStateException(error.description()));
            }
        };
    }
}
