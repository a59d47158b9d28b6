/*
 * Opens the URL held in a clicked view's tag with an ACTION_VIEW intent, showing a long toast when
 * no activity can handle it.
 */
package com.ralrolor.evvelin.hris.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import app.filter.BaseFragment
import com.ralrolor.evvelin.R

class EmployeeManagerFragment: BaseFragment(), View.OnClickListener {

    override fun getLayoutId() = R.layout.fragment_employee_manager

    override fun onClick(view: View) {
        requireActivity().let {
            // The tag must be a String; guessUrl adds a missing scheme before parsing.
            val url = view.tag as String
            try {
                it.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(URLUtil.guessUrl(url)))
                )
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(activity, it.getString(R.string.unable_to_open_url), Toast.LENGTH_LONG).show()
            }
        }
    }
}
