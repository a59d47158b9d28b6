/*
 * Wraps a message shown with a SnackBarStyle as either literal text or a string resource. Callers
 * get the text through getMessage.
 */
package evvelin.libraries.common.ui.model

import android.content.Context

import androidx.annotation.StringRes

import evvelin.libraries.common.ui.helper.util.android.SnackBarStyle

sealed interface UserMessage {
    val style: SnackBarStyle

    fun getMessage(context: Context): String
    data class MessageString(
        val messageStr: String,
        override val style: SnackBarStyle
    ) : UserMessage {
        override fun getMessage(context: Context): String {
            return messageStr
        }

    }

    data class MessageResource(
        @StringRes val messageID: Int,
        override val style: SnackBarStyle
    ) : UserMessage {
        override fun getMessage(context: Context): String {
            // Only this variant uses the Context, to resolve the resource ID into text.
            return context.getString(messageID)
        }

    }
}
