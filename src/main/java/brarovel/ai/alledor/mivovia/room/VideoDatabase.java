/*
 * Room database for VideoTask rows, reached through VideoTaskDao; Companion.getInstance hands out
 * the one opened by VideoTaskRepositoryHolder.init.
 */
package brarovel.ai.alledor.mivovia.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.task.VideoTask;
import dao.VideoTaskDao;

/** The AI-video task database. */
@Database(entities = {VideoTask.class}, version = 1, exportSchema = false)
public abstract class VideoDatabase extends RoomDatabase {
    public static final Companion Companion = new Companion();

    public abstract VideoTaskDao getDao();

    public static final class Companion {
        public VideoDatabase getInstance() {
            // Calling this before the holder's init throws, because database is a lateinit
            // property that is still unset.
            return VideoTaskRepositoryHolder.getInstance().database;
        }
    }
}
