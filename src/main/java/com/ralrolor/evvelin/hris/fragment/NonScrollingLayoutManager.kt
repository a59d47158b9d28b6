/*
 * A vertical LinearLayoutManager whose list never scrolls vertically, since canScrollVertically
 * returns false.
 */
package com.ralrolor.evvelin.hris.fragment

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollingLayoutManager(activity: Activity?) : LinearLayoutManager(activity) {

    override fun canScrollVertically(): Boolean {
        return false
    }
}
