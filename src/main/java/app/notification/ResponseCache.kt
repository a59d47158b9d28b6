package app.notification

import android.app.Application
import androidx.work.Data
import app.data.entity.SessionEvent
import com.google.gson.Gson
import com.ralrolor.evvelin.db.PersistenceDatabase
import com.ralrolor.evvelin.worker.APIRequestWorkerManager
import java.util.Date

/**
 * Keeps a parsed response in the Room api cache: named by the request's cache key, typed by its api code
 * (so deleteByCode clears it), the value as JSON (a null value is stored as "null").
 */
fun cacheResponse(gson: Gson, request: Data, application: Application, data: Any?) {
    val event = SessionEvent()
    event.name = APIRequestWorkerManager.buildCacheKey(request)
    event.eventType = request.getInt("api_code", 0)
    event.detail = gson.toJson(data)
    event.occurredAt = Date()
    event.source = request.getString("host") ?: ""
    PersistenceDatabase.getInstance(application).apiCacheDao().insert(event)
}
