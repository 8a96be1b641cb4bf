package generate

/** Holds the answer type of BaseViewModel.checkBeforeRun. */
object GenerateCallback {
    /** Whether a generation request may run now: [onSuccess] runs it, [onFailure] when it may not. */
    interface Listener {
        fun onSuccess()

        fun onFailure()
    }
}
