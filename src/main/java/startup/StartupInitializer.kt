package startup

import brarovel.ai.alledor.MyApp
import brarovel.ai.alledor.mivovia.room.VideoTaskRepositoryHolder

/** Opens the AI-video task database (Room) with the app context, once per process, before it is first read. */
object StartupInitializer {
    @JvmStatic
    fun initialize() {
        VideoTaskRepositoryHolder.getInstance().init(MyApp.getContext())
    }
}
