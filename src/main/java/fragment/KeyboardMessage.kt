package fragment

/** Posted on the event bus when the soft keyboard opens ([isShow] true) or closes. */
class KeyboardMessage(val isShow: Boolean)
