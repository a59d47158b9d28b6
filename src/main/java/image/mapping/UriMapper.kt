/*
 * Converts an input into another form chosen by the integer type given at construction, casting
 * the input to the class that type expects. Types 1 and 4 first pass the Uri through
 * isSupportedUri, which switches on the same type, and unsupported input gives null; types beyond
 * 0 to 4 parse a String into a Uri.
 */
package image.mapping

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri

import androidx.core.net.toUri

import coil.request.Options

import java.io.File
import java.nio.ByteBuffer

import okhttp3.HttpUrl

internal class UriMapper(
    val type: Int,
) : Mapper<Any, Any> {

    override fun map(data: Any, options: Options): Any? {
        return when (type) {
            0 -> ByteBuffer.wrap(data as ByteArray)
            1 -> (data as Uri).takeIf(::isSupportedUri)?.let { File(it.path!!) }
            2 -> (data as HttpUrl).toString()
            // Type 3 keeps the number as a resource id only if the app's resources name an entry
            // for it, then builds an android.resource URI from the package name and that id.
            3 -> (data as Number).toInt().takeIf {
                try {
                    options.context.resources.getResourceEntryName(it) != null
                } catch (e: Resources.NotFoundException) {
                    false
                }
            }?.let {
                val context = options.context
                "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$it".toUri()
            }
            4 -> (data as Uri).takeIf(::isSupportedUri)?.let {
                val context = options.context
                val authority = it.authority.orEmpty()
                val resources = context.packageManager.getResourcesForApplication(authority)
                // With exactly two path segments ensured, a path of /drawable/icon gives type
                // drawable and name icon; a name that does not resolve fails the check below with
                // IllegalStateException.
                val type = it.pathSegments[0]
                val name = it.pathSegments[1]
                val id = resources.getIdentifier(name, type, authority)
                check(id != Resources.ID_NULL) { "Invalid android.resource URI: $it" }
                "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id".toUri()
            }
            else -> Uri.parse(data as String)
        }
    }

    fun isSupportedUri(uri: Uri): Boolean = when (type) {
        1 -> {
            // Assume all file URLs are format: `file:///<path>`.
            val scheme = uri.scheme
            !(uri.scheme == ContentResolver.SCHEME_FILE && uri.pathSegments.firstOrNull() == "android_asset") &&
                (scheme == null || scheme == ContentResolver.SCHEME_FILE) &&
                (uri.path ?: "").let { it.isNotEmpty() && it[0] == '/' } &&
                uri.pathSegments.firstOrNull() != null
        }
        else -> {
            uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE && !uri.authority.isNullOrBlank() &&
                uri.pathSegments.size == 2
        }
    }
}
