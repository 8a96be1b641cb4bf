package handlers;

import kotlin.Function;
import kotlin.Unit;

/** A callback handed each new value (vm.LiveDataObserver passes on what its LiveData emits). */
public interface ValueCallback extends Function<Unit> {
    void onValue(Object value);
}
