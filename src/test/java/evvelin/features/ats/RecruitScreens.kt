package evvelin.features.ats

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.filter.BottomSheetListDialog
import org.robolectric.shadows.ShadowLooper

/** What the recruiting screen tests do on the app's screens, signed in as Rita the recruiter (StartHarness). */
internal fun Intent.asRita(): Intent = putExtra("user_Id", "5").putExtra("domain_name", "acme.test")

/** Picks the row of the shown bottom sheet whose view matches [row], as a tap on it does. */
internal fun pick(fragments: FragmentManager, row: (View) -> Boolean) {
    ShadowLooper.idleMainLooper()
    val sheet = fragments.fragments.filterIsInstance<BottomSheetListDialog>().last()
    val list = sheet.dialog!!.findViewById<ListView>(android.R.id.list)!!
    val rows = list.adapter!!
    val at = (0 until rows.count).first { row(rows.getView(it, null, list)) }
    list.performItemClick(rows.getView(at, null, list), at, at.toLong())
}

internal fun View.shows(label: String): Boolean = this is TextView && text.toString() == label ||
    this is android.view.ViewGroup && (0 until childCount).any { getChildAt(it).shows(label) }

internal fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

/** The colour the screen paints behind [view]: the nearest opaque background of the view or of a parent. */
internal fun behind(view: View): Int = generateSequence(view) { it.parent as? View }.firstNotNullOf { v ->
    when (val b = v.background) {
        is android.graphics.drawable.ColorDrawable -> b.color
        is android.graphics.drawable.GradientDrawable -> b.color?.defaultColor
        is com.google.android.material.shape.MaterialShapeDrawable -> b.fillColor?.defaultColor
        else -> null
    }?.takeIf { android.graphics.Color.alpha(it) == 255 }
}
