// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the members this project calls.
// A value holder with BehaviorProcessor semantics: it always has a value, and a subscriber gets the latest value at
// once, then every new one.
package dji.v5.ux.core.util;

import dji.v5.ux.core.base.SchedulerProvider;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.processors.BehaviorProcessor;

public final class DataProcessor<T> {
    private final BehaviorProcessor<T> processor;

    private DataProcessor(T defaultValue) {
        processor = BehaviorProcessor.createDefault(defaultValue);
    }

    public static <T> DataProcessor<T> create(T defaultValue) {
        return new DataProcessor<>(defaultValue);
    }

    public T getValue() {
        return processor.getValue();
    }

    public synchronized void onNext(T value) {
        processor.onNext(value);
    }

    public Flowable<T> toFlowable() {
        return processor.onBackpressureLatest();
    }

    /** Delivered on the main thread; a slow subscriber gets the latest value. */
    public Flowable<T> toFlowableOnUI() {
        return toFlowable().observeOn(SchedulerProvider.ui());
    }

    public Observable<T> toObservableOnUI() {
        return processor.toObservable().observeOn(SchedulerProvider.ui());
    }
}
