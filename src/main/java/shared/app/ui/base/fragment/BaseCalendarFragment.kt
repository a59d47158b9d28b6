package shared.app.ui.base.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Base of the older time-off fragments: the view comes from [layout], and the signed-in user's extras ("user_Id",
 * "domain_name") are read from the host activity's intent and handed on to the screens the fragment opens.
 */
abstract class BaseCalendarFragment : Fragment() {

    abstract val layout: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layout, container, false)

    /** The host activity's extra under key; null when detached or absent. */
    fun getPrefString(key: String): String? = activity?.intent?.getStringExtra(key)

    /** Copies the host activity's extras under keys onto intent. */
    fun putUserExtras(intent: Intent, vararg keys: String) {
        for (key in keys) {
            intent.putExtra(key, getPrefString(key))
        }
    }
}
