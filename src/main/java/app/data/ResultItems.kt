package app.data

/** The result images of a generation: their URLs, or paths joined onto the image host. */
class ResultItems : ArrayList<String>()
