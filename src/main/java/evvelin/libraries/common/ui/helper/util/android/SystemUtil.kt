/*
 * Launches other apps through intents: an email draft, a file or link viewer, and this app's
 * system settings page. Every opener except the settings one catches launch failures and shows a
 * long toast with the no-app-found string. openFile converts file URIs to content URIs using the
 * authority from getEvveLinFileProviderAuthority. That authority must match a declared
 * FileProvider, otherwise getUriForFile throws.
 */
package evvelin.libraries.common.ui.helper.util.android

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.core.net.toUri

import evvelin.libraries.common.ui.R

import java.io.File

object SystemUtil {

    private const val MAIL_TO = "mailto:"

    fun openEmail(mailId: String, subject: String, context: Context) {
        try {
            Intent(Intent.ACTION_SENDTO).apply {
                // A bare mailto: URI with ACTION_SENDTO limits the candidates to email apps, while
                // the recipient and subject travel as extras.
                data = Uri.parse(MAIL_TO)
                putExtra(Intent.EXTRA_EMAIL, arrayOf(mailId))
                putExtra(Intent.EXTRA_SUBJECT, subject)

                context.startActivity(this)
            }
        } catch (exp: Exception) {
            ToastUtil.showToast(
                context = context,
                text = context.getString(R.string.android_common_noAppFound),
                duration = Toast.LENGTH_LONG
            )
        }
    }

    fun openFile(context: Context, uri: Uri, mimeType: String) {
        // File URIs are converted to content URIs through the app's FileProvider
        val contentUri = if ("file" == uri.scheme) {
            // A file URI without a path returns early and launches nothing.
            uri.path?.let {
                FileProvider.getUriForFile(
                    context,
                    getEvveLinFileProviderAuthority(context),
                    File(it)
                )
            } ?: return
        } else uri

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(contentUri, mimeType)
            // The read grant lets the receiving app open the content URI, and NEW_TASK allows
            // launching from a non-activity context.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
        }

        try {
            context.startActivity(intent)
        } catch (exp: ActivityNotFoundException) {
            ToastUtil.showToast(
                context = context,
                text = context.getString(R.string.android_common_noAppFound),
                duration = Toast.LENGTH_LONG
            )
        }
    }

    fun openLink(link: String, context: Context) {
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, link.toUri())
            )
        } catch (e: Exception) {
            ToastUtil.showToast(
                context = context,
                text = context.getString(R.string.android_common_noAppFound),
                duration = Toast.LENGTH_LONG
            )
        }
    }

    /**
     * Opens the app-details settings screen for this package. This method has no catch, so a
     * launch failure propagates to the caller.
     */
    fun openOurApplicationSystemSettings(context: Context) {
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", context.packageName, null)

            context.startActivity(this)
        }
    }

    /**
     * For example, package com.example.app gives "com.example.app.provider".
     */
    fun getEvveLinFileProviderAuthority(context: Context): String = "${context.packageName}.provider"
}
