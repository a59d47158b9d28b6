package app.login.ui

import android.app.Activity
import android.webkit.WebChromeClient

/**
 * The reset-password screen's chrome client: with it the page's JavaScript dialogs and progress
 * reach the WebView.
 */
class ResetPasswordWebChromeClient(val activity: Activity) : WebChromeClient()
