package dialogs

/** The result screen's confirm dialog; its two answers go to [Callback]. */
class ResultDialog {
    interface Callback {
        fun onConfirm()

        fun onCancel()
    }
}
