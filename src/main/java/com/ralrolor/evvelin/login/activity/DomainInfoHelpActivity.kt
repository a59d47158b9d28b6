/*
 * Shows the domain help screen on a dark status bar, with an underlined contact label and a close
 * button. onCreate sets the status bar colour, clears the light-status-bar flag from API 23, sets
 * the layout, and then attaches a DomainInfoHelpClickListener to each view. The two listeners
 * differ only in their second argument, 0 or 1.
 */
package com.ralrolor.evvelin.login.activity

import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.login.ui.DomainInfoHelpClickListener
import com.ralrolor.evvelin.R
import ui.ErrorHandlingActivity

class DomainInfoHelpActivity : ErrorHandlingActivity() {

    /**
     * The same layout is also set explicitly in onCreate.
     */
    override fun getLayoutId(): Int = R.layout.activity_domain_info_help

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.statusBarColorDark)
        // The light-status-bar flag exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Drop the light status bar flag so the icons stay readable on the dark bar
            val decorView = window.decorView
            decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        setContentView(R.layout.activity_domain_info_help)
        // The !! throws NullPointerException if the layout lacks this view.
        val contactLabel = findViewById<TextView>(R.id.contactus_email)!!
        // Adds the underline flag to the existing paint flags rather than replacing
        // them.
        contactLabel.paintFlags = contactLabel.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        contactLabel.setOnClickListener(DomainInfoHelpClickListener(this@DomainInfoHelpActivity, 0))
        val closeButton = findViewById<ImageView>(R.id.close_button)!!
        closeButton.setOnClickListener(DomainInfoHelpClickListener(this@DomainInfoHelpActivity, 1))
    }


    companion object {
    }
}
