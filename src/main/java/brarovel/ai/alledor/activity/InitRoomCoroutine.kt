/*
 * Runs startup initialization, then queries all rows through the video task repository's DAO.
 */
package brarovel.ai.alledor.activity

import startup.StartupInitializer
import brarovel.ai.alledor.mivovia.room.VideoTaskRepositoryHolder as MivoViaDbManager

suspend fun initRoomCoroutine() {
    StartupInitializer.initialize()
    val mivoViaDataManager = MivoViaDbManager.getInstance()
    val dao = mivoViaDataManager.database.dao
    dao.getAll().isEmpty()
}
