// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the members this project calls.
// The library's in-memory store of values its widgets broadcast to each other, one stream per key.
package dji.v5.ux.core.communication;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.processors.FlowableProcessor;
import io.reactivex.rxjava3.processors.PublishProcessor;
import java.util.HashMap;
import java.util.Map;

public final class ObservableInMemoryKeyedStore {
    private static final ObservableInMemoryKeyedStore INSTANCE = new ObservableInMemoryKeyedStore();

    private final Map<String, FlowableProcessor<Object>> streams = new HashMap<>();

    private ObservableInMemoryKeyedStore() {
    }

    public static ObservableInMemoryKeyedStore getInstance() {
        return INSTANCE;
    }

    /** The values broadcast under the key from now on. */
    @SuppressWarnings("unchecked")
    public synchronized <T> Flowable<T> addObserver(UXKey key) {
        FlowableProcessor<Object> stream = streams.get(key.getKey());
        if (stream == null) {
            stream = PublishProcessor.create().toSerialized();
            streams.put(key.getKey(), stream);
        }
        return (Flowable<T>) stream.onBackpressureLatest();
    }
}
