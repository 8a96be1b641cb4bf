package brarovel.ai.alledor.activity

import startup.StartupInitializer
import brarovel.ai.alledor.mivovia.room.MivoViaDbManager
import videodao.AiVideoDaoImpl

suspend fun initRoomCoroutine() {
    StartupInitializer.initialize()
    val mivoViaDataManager = MivoViaDbManager.getInstance()
    val dao = mivoViaDataManager.getDatabase().videoDao as AiVideoDaoImpl
    dao.queryAll().isEmpty()
}
