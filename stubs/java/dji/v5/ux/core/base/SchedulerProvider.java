// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the members this project calls.
package dji.v5.ux.core.base;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class SchedulerProvider {
    private SchedulerProvider() {
    }

    public static Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler io() {
        return Schedulers.io();
    }
}
