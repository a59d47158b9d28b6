/*
 * Reads all bytes behind a content URI via the context's content resolver.
 */
package evvelin.libraries.common.ui.helper.extension.android

import android.content.Context
import android.net.Uri
import java.io.ByteArrayOutputStream
import kotlin.math.max

fun Uri.getBytes(context: Context): ByteArray? {
  // Returns null if the resolver returns no stream; use closes it afterwards.
  return context.contentResolver.openInputStream(this)?.use { input ->
    val output = ByteArrayOutputStream(max(DEFAULT_BUFFER_SIZE, input.available()))
    input.copyTo(output, bufferSize = DEFAULT_BUFFER_SIZE)
    output.toByteArray()
  }
}
