package brarovel.ai.alledor.mivovia.room

import androidx.room.RoomDatabase
import dao.VideoTaskDao

/** The AI-video task database. */
abstract class VideoDatabase : RoomDatabase() {
    abstract val dao: VideoTaskDao

    companion object {
        fun getInstance(): VideoDatabase = VideoTaskRepositoryHolder.getInstance().database
    }
}
