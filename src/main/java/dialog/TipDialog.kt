package dialog

/** The tip dialog's buttons, as the face-swap screen answers them. */
object TipDialog {
    interface Listener {
        fun onConfirm()
        fun onClose()
    }
}
