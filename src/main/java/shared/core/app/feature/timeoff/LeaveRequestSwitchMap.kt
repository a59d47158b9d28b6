package shared.core.app.feature.timeoff

import android.content.Context
import androidx.lifecycle.LiveData
import app.data.entity.SessionEvent
import com.ralrolor.evvelin.db.PersistenceDatabase

/**
 * For each change of the user's stored leave policy, the stored response of the graph request under requestKey (the
 * leave requests TimeOffGraphWorker saves), read again whenever it changes.
 */
class LeaveRequestSwitchMap(
    @Suppress("unused") private val context: Context,
    private val database: PersistenceDatabase,
    private val requestKey: String
) : (SessionEvent?) -> LiveData<SessionEvent> {

    override fun invoke(policy: SessionEvent?): LiveData<SessionEvent> = database.apiCacheDao().getByKey(requestKey)
}
