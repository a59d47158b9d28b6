/*
 * Fills a shared error layout binding: setApiError shows only a title taken from a message
 * resource, while setError chooses between fixed connection-error texts and caller-supplied image,
 * title and subtitle, then configures the retry button.
 */
package evvelin.libraries.common.ui.helper.extension.evvelin

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import evvelin.libraries.common.ui.R
import evvelin.libraries.common.ui.databinding.LayoutCommonErrorBinding

fun LayoutCommonErrorBinding.setApiError(context: Context, messageRes: Int) {
  this.clError.visibility = View.VISIBLE
  tvTitle.text = context.getString(messageRes)
  this.tvSubTitle.visibility = View.GONE
  this.tvTryAgain.visibility = View.GONE
}

fun LayoutCommonErrorBinding.setError(
  isConnectionError: Boolean = false,
  retry: () -> Unit = {},
  context: Context,
  @DrawableRes imageRes: Int = R.drawable.ic_connection_error,
  @StringRes titleRes: Int = R.string.server_error,
  @StringRes subTitleRes: Int = R.string.unexpected_error,
  titleString: String = " ",
  showSubTitle: Boolean = true,
  showTryAgain: Boolean = true,
) {
  this.clError.visibility = View.VISIBLE
  // The connection branch leaves the image and subtitle visibility untouched, so values from an
  // earlier call remain.
  if (isConnectionError) {
    tvTitle.text = context.getString(R.string.connection_error)
    this.tvSubTitle.text = context.getString(R.string.no_network_message_large)
  } else {
    this.ivError.setImageResource(imageRes)
    // A titleRes of 0 falls back to titleString.
    if (titleRes != 0) tvTitle.text =
      context.getString(titleRes) else this.tvTitle.text = titleString
    this.tvSubTitle.visibility = if (showSubTitle) View.VISIBLE else View.GONE
    // subTitleRes is resolved even when the subtitle is hidden, so it must be a valid resource.
    this.tvSubTitle.text = context.getString(subTitleRes)
  }
  tvTryAgain.visibility = if (showTryAgain) View.VISIBLE else View.GONE
  this.tvTryAgain.setOnClickListener {
    retry()
  }
}
