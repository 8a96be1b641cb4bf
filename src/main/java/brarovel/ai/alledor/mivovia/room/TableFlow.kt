package brarovel.ai.alledor.mivovia.room

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** [query] on IO now and again after each change to [table] (room-ktx's query flow; room-ktx 2.2.5 is not on Maven Central). */
fun <T> tableFlow(database: RoomDatabase, table: String, query: () -> T): Flow<T> = flow {
  val changes = Channel<Unit>(Channel.CONFLATED)
  val observer = object : InvalidationTracker.Observer(table) {
    override fun onInvalidated(tables: MutableSet<String>) {
      changes.trySend(Unit)
    }
  }
  changes.trySend(Unit)
  database.invalidationTracker.addObserver(observer)
  try {
    for (change in changes) emit(query())
  } finally {
    database.invalidationTracker.removeObserver(observer)
  }
}.flowOn(Dispatchers.IO)
