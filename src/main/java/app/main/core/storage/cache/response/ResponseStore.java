package app.main.core.storage.cache.response;

import android.content.Context;

import com.google.gson.Gson;
import com.ralrolor.evvelin.db.PersistenceDatabase;

import java.util.Date;

import app.data.entity.SessionEvent;

/**
 * Keeps a parsed response of the time-off workers in the Room api cache (ApiCacheEntity): under the
 * worker's request key, typed by its api code (so deleteByCode clears it), with its parse key and
 * the value as JSON. The workers save only after a successful response.
 */
public final class ResponseStore {

    public static void save(String requestKey, Context context, int apiCode, String parseKey, Object value,
            boolean success) {
        SessionEvent event = new SessionEvent();
        event.name = requestKey;
        event.eventType = apiCode;
        event.detail = new Gson().toJson(value);
        event.occurredAt = new Date();
        if (parseKey != null) {
            event.source = parseKey;
        }
        PersistenceDatabase.getInstance(context).apiCacheDao().insert(event);
    }
}
