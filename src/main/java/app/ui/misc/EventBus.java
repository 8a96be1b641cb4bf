package app.ui.misc;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide message channels by name: screens observe a channel with their lifecycle, others post to it. A
 * channel is made on first use and lives until removed.
 */
public final class EventBus {
    public static final class Holder {
        public static final EventBus INSTANCE = new EventBus();

        private Holder() {
        }
    }

    /** A channel: LiveData of any value (raw, so observers of any type can subscribe), posted from any thread. */
    public static final class Channel extends MutableLiveData {
        /** Sets the value at once on the main thread, or posts it there from any other thread. */
        public void post(Object value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(value);
            } else {
                postValue(value);
            }
        }
    }

    private final Map<String, Channel> channels = new HashMap<>();

    private EventBus() {
    }

    public synchronized Channel get(String key) {
        Channel channel = channels.get(key);
        if (channel == null) {
            channel = new Channel();
            channels.put(key, channel);
        }
        return channel;
    }

    public synchronized void remove(String... keys) {
        for (String key : keys) {
            channels.remove(key);
        }
    }
}
