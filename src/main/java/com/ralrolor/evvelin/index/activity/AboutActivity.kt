/*
 * Sets up the about screen: the version label shows "v" plus the installed version name, and the
 * two link views get click listeners that differ only by their index.
 */
package com.ralrolor.evvelin.index.activity

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.ui.AboutLinkClickListener
import com.ralrolor.evvelin.R
import ui.ErrorHandlingActivity

class AboutActivity : ErrorHandlingActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_about)
		
		try {
			// Each `!!` throws if the layout lacks that view id, and that error is not caught
			// here.
			findViewById<TextView>(R.id.about_tvVersion)!!.run {
				visibility = View.VISIBLE
				// If this lookup throws NameNotFoundException, the listeners below are never set,
				// because they sit later in the same try block.
				val info = packageManager.getPackageInfo(packageName, 0)
				text = "v${info.versionName}"
			}
			// Terms of use gets index 0 and attributions gets index 1.
			findViewById<TextView>(R.id.terms_of_use)!!.setOnClickListener(AboutLinkClickListener(this, 0))
			findViewById<TextView>(R.id.attributions)!!.setOnClickListener(AboutLinkClickListener(this, 1))
		} catch (e: PackageManager.NameNotFoundException) {
			e.printStackTrace()
		}
	}
}
