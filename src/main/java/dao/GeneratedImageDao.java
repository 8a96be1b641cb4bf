package dao;

import androidx.room.Dao;

/** A DAO of the avatar database (no queries are called in the app yet). */
@Dao
public interface GeneratedImageDao {
}
