package dialog

/** Answers of the retry dialog that BaseViewModel.showDefaultDialog shows. */
object DialogHelper {
    interface Callback {
        /** Try again. */
        fun onConfirm()

        /** Give up. */
        fun onCancel()
    }
}
