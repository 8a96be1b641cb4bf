package brarovel.ai.alledor.mivovia.room

import android.content.Context
import androidx.room.Room

/** Opens the AI-video task database once and hands it out. */
class VideoTaskRepositoryHolder {
    lateinit var database: VideoDatabase

    @Synchronized
    fun init(context: Context) {
        // init is synchronized and checks first, so repeated or concurrent calls build the
        // database only once.
        if (!::database.isInitialized) {
            // The application context is used, so the database never holds on to the caller's
            // activity.
            database = Room.databaseBuilder(context.applicationContext, VideoDatabase::class.java, "ai_video_database").build()
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so all threads get the same holder.
         */
        @JvmField
        val lazyInstance: Lazy<VideoTaskRepositoryHolder> = lazy { VideoTaskRepositoryHolder() }

        @JvmStatic
        fun getInstance(): VideoTaskRepositoryHolder = lazyInstance.value
    }
}
