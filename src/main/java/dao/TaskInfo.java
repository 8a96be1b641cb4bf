package dao;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** An avatar task record (TaskInfoDao's table): only its id, since nothing in the app reads the table yet. */
@Entity(tableName = "task_info")
public final class TaskInfo {
    @PrimaryKey
    @NonNull
    public String id = "";
}
