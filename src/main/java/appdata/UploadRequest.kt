package appdata

/** A face picture to upload: its cache [key], the local [path], and the upload [type]. */
class UploadRequest(val key: String, val path: String, val type: Int)
