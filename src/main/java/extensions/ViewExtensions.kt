package extensions

import android.view.View
import app.data.converter.ViewUtils

/** GONE when gone is true, VISIBLE otherwise. */
fun View.setGone(gone: Boolean) = ViewUtils.setGone(this, gone)

fun View.toGone(gone: Boolean) = ViewUtils.setGone(this, gone)

fun View.setHidden(hidden: Boolean) = ViewUtils.setHidden(this, hidden)
