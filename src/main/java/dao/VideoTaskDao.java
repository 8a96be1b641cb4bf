/*
 * Room access to the ai_video_task table: queries, insert, update and delete of VideoTask rows,
 * plus a Flow of all rows. getAllTasks wraps getAll in tableFlow on the same database, so
 * observers get a fresh newest-first list after changes to the table.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.Update;

import java.util.List;

import app.task.VideoTask;
import brarovel.ai.alledor.mivovia.room.TableFlowKt;
import kotlinx.coroutines.flow.Flow;

/** The AI-video task table (ai_video_task), newest first. */
@Dao
public abstract class VideoTaskDao {
    /**
     * Held only to build the table Flow in getAllTasks.
     */
    private final RoomDatabase database;

    public VideoTaskDao(RoomDatabase database) {
        this.database = database;
    }

    @Query("SELECT * FROM ai_video_task ORDER BY startTime DESC")
    public abstract List<VideoTask> getAll();

    /** The table, again after every change to it. */
    public Flow<List<VideoTask>> getAllTasks() {
        return TableFlowKt.tableFlow(database, "ai_video_task", this::getAll);
    }

    @Query("SELECT * FROM ai_video_task WHERE uid = :uid LIMIT 1")
    public abstract VideoTask findByUid(String uid);

    /** Tasks the server is still working on (pending or processing). */
    @Query("SELECT * FROM ai_video_task WHERE taskStatus = 0 OR taskStatus = 1 ORDER BY startTime DESC")
    public abstract List<VideoTask> getRunning();

    /**
     * REPLACE: a task with an existing primary key overwrites that row; the returned value is the
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insert(VideoTask task);

    @Update
    public abstract void update(VideoTask task);

    @Delete
    public abstract void delete(VideoTask task);
}
