package fragment

/** Posted on the event bus to put [prompt] into the image screen's input (and cache it). */
class InputCacheAndUpdateMsg(val prompt: String)
