package fragment

/** The outcome of the image screen's prompt check before generating (see MainImageViewModel.checkPrompt). */
sealed class GenerateResult {
    /** The check passed; [text] is the prompt to generate with. */
    class Registered(val text: String) : GenerateResult()

    /** Generation is not available now (the generate limit is reached). */
    object Unavailable : GenerateResult()

    /** The check failed (network or service error). */
    object Error : GenerateResult()
}
