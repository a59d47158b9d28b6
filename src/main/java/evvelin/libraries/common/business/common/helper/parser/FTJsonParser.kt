/*
 * Wraps a Gson instance so each serialization or parse runs on the injected default dispatcher
 * rather than the caller's context, keeping JSON work off the calling thread. Callers suspend
 * until Gson finishes, and Gson exceptions reach them unchanged. The Type overloads serve generic
 * targets such as lists, which a Class cannot describe.
 */
package evvelin.libraries.common.business.common.helper.parser

import com.google.gson.Gson
import evvelin.libraries.common.business.di.qualifier.DefaultDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.Reader
import java.lang.reflect.Type

class FTJsonParser(
    private val gson: Gson,
    @DefaultDispatcher private val dispatcher: CoroutineDispatcher
) {
    suspend fun <T> fromJson(json: String, classOfT: Class<T>): T {
        return withContext(dispatcher) {
            gson.fromJson(json, classOfT)
        }
    }

    /**
     * A null src gives the JSON text null.
     */
    suspend fun toJson(src: Any?): String {
        return withContext(dispatcher) {
            gson.toJson(src)
        }
    }

    suspend fun <T> fromJson(json: String, typeOfT: Type): T {
        return withContext(dispatcher) {
            gson.fromJson(json, typeOfT)
        }
    }

    /**
     * The reader is not closed here; the caller keeps ownership of it.
     */
    suspend fun <T> fromJson(reader: Reader, classOfT: Class<T>): T {
        return withContext(dispatcher) {
            gson.fromJson(reader, classOfT)
        }
    }

    suspend fun <T> fromJson(reader: Reader, typeOfT: Type): T {
        return withContext(dispatcher) {
            gson.fromJson<T>(reader, typeOfT)
        }
    }
}
