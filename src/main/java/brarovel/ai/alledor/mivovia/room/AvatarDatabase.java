package brarovel.ai.alledor.mivovia.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import dao.GeneratedImageDao;
import dao.OriginalImageDao;
import dao.TaskInfo;
import dao.TaskInfoDao;

/** The avatar database ("avatar_database"); opened once by the app init. */
@Database(entities = {TaskInfo.class}, version = 1, exportSchema = false)
public abstract class AvatarDatabase extends RoomDatabase {
    public static final AvatarDatabaseCompanion companion = new AvatarDatabaseCompanion();
    public static volatile AvatarDatabase instance;

    public abstract OriginalImageDao getOriginalImageDao();

    public abstract GeneratedImageDao getGeneratedImageDao();

    public abstract TaskInfoDao getTaskInfoDao();

    /** Lock for opening the single instance. */
    public static final class AvatarDatabaseCompanion {
    }
}
