/*
 * Carries the SessionResponse type for Gson parsing through JsonUtils.
 */
package app.notification

import com.google.gson.reflect.TypeToken
import evvelin.libraries.common.business.data.model.common.SessionResponse

class SessionResponseType : TypeToken<SessionResponse>()
