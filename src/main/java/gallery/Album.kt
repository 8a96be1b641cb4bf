package gallery

import app.model.MediaItem

/** A folder of the device's images (MediaStore bucket); "All Photos" holds every image. */
class Album(val name: String?, val images: ArrayList<MediaItem>)
