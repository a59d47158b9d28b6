/*
 * Opens the organisation's forgot-password page in a WebView. onCreate inflates the layout by
 * hand, checks for the back arrow and then the web view, builds a VariantLayoutBinding from them
 * and sets its root as the content. If either view is missing, it throws and names that view. The
 * domain comes from the KEY_ORGANISATION_DOMAIN extra and is read lazily, so a missing extra fails
 * only when the URL is built.
 */
package com.ralrolor.evvelin.login.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.login.ui.ResetPasswordWebChromeClient
import app.login.ui.ResetPasswordWebViewClient
import app.ui.binding.VariantLayoutBinding
import com.ralrolor.evvelin.R
import ui.ErrorHandlingActivity

class ResetPasswordActivity : ErrorHandlingActivity() {

    lateinit var binding: VariantLayoutBinding
    /**
     * checkNotNull throws IllegalStateException with this message when the extra is absent.
     */
    private val organisationDomain by lazy {
        checkNotNull(intent.getStringExtra(KEY_ORGANISATION_DOMAIN)) {
            "Organisation Domain must not be null!"
        }
    }

    /**
     * Returns 0 because onCreate sets the content itself.
     */
    override fun getLayoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind the layout's views, failing with the missing view's id when one is absent
        val view = layoutInflater.inflate(R.layout.activity_reset_password, null, false)
        // missingId always names the next view to be checked, so the exception reports the first
        // view that is absent.
        var missingId = R.id.back_arrow
        val backArrow = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.back_arrow)
        if (backArrow != null) {
            missingId = R.id.webView
            val webViewChild = ViewBindings.findChildViewById<WebView>(view, R.id.webView)
            if (webViewChild != null) {
                binding = VariantLayoutBinding(view as ConstraintLayout, backArrow, webViewChild, 0)
                setContentView(binding.root)
                val webView = binding.rootView as WebView
                val webSettings = webView.settings
                webSettings.javaScriptEnabled = true
                webSettings.domStorageEnabled = true
                webView.webViewClient = ResetPasswordWebViewClient()
                webView.webChromeClient = ResetPasswordWebChromeClient(this)
                webView.loadUrl(
                    (if (!organisationDomain.startsWith("https://")) "https://$organisationDomain" else organisationDomain) +
                        "/forgot-password")
                (binding.extraTag as android.view.View).setOnClickListener { finish() }
                return
            }
        }
        // Reached only when one of the two views was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        const val KEY_ORGANISATION_DOMAIN = "organisationDomain"
    }
}
