package brarovel.ai.alledor.activity;

import androidx.lifecycle.Observer;

import text.StringDecoder;

public final class AiToolsObserver implements Observer, q8.g_2 {
    public final AiToolsFinishCallback callback;

    public AiToolsObserver(AiToolsFinishCallback aiToolsFinishCallback) {
        StringDecoder.decode("", "");
        callback = aiToolsFinishCallback;
    }

    @Override
    public final p8.l_2 a() {
        return callback;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof q8.g_2)) {
            return q8.j_2.a(this.callback, ((q8.g_2) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.a(obj);
    }
}
