package watcher

import androidx.appcompat.app.AppCompatActivity
import app.ui.misc.EventBus
import app.util.KeyboardTracker
import fragment.KeyboardMessage
import strings.StringDecoder

/** Keyboard listener of a screen with a prompt input: tells its fragment on the event bus when the keyboard opens or closes. */
class ActivityWatchCallback(val activity: AppCompatActivity) : KeyboardTracker.KeyboardListener {
    override fun onKeyboardChanged(height: Int, shown: Boolean) {
        EventBus.Holder.INSTANCE.get(StringDecoder.decode("", "")).post(KeyboardMessage(shown))
    }
}
