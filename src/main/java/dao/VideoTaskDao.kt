package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.task.VideoTask
import kotlinx.coroutines.flow.Flow

/** The AI-video task table (ai_video_task), newest first. */
@Dao
interface VideoTaskDao {
    @Query("SELECT * FROM ai_video_task ORDER BY startTime DESC")
    fun getAll(): List<VideoTask>

    @Query("SELECT * FROM ai_video_task ORDER BY startTime DESC")
    fun getAllTasks(): Flow<List<VideoTask>>

    @Query("SELECT * FROM ai_video_task WHERE uid = :uid LIMIT 1")
    fun findByUid(uid: String): VideoTask?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(task: VideoTask): Long

    @Update
    fun update(task: VideoTask)

    @Delete
    fun delete(task: VideoTask)
}
