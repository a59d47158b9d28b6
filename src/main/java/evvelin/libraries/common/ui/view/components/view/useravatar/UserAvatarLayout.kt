/*
 * Shows a user avatar as a remote image over a colored initial-letter fallback. initialize reads
 * the text size and color from XML attributes and inflates the binding. loadUserAvatarImage then
 * fills and colors the initial view and, when both a URL and an avatar id are given, loads the
 * image with Glide, hiding the initial on success and showing it on failure. CacheGlideUrl makes
 * Glide key its cache by the avatar id rather than the URL. Calls do nothing while binding is
 * null.
 */
package evvelin.libraries.common.ui.view.components.view.useravatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import evvelin.libraries.common.ui.R
import evvelin.libraries.common.ui.databinding.LayoutUserAvatarBinding
import avatar.AvatarColors
import java.util.Locale

class UserAvatarLayout : LinearLayout {

    /**
     * Assigned in initialize during construction; public, so callers can reach the inflated views.
     */
    var binding: LayoutUserAvatarBinding? = null

    /**
     * Size in sp, because the TextView's textSize setter interprets its value as sp.
     */
    private var initialTextSize = 0f

    /**
     * Holds a color resource id, not a color int; ContextCompat.getColor resolves it when an
     * avatar loads.
     */
    private var initialTextColor = 0

    /**
     * The color int last painted behind the initial; white until the first load.
     */
    var textBackgroundColor = Color.WHITE
        private set

    constructor(context: Context) : super(context) {
        initialize(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        // Defaults are set first so a layout built without attributes still has usable values.
        initialTextSize = DEFAULT_INITIAL_TEXT_SIZE.toFloat()
        initialTextColor =
            R.color.palette_white_alpha
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(attrs, R.styleable.UserAvatarView, 0, 0)
            try {
                initialTextSize = a.getDimensionPixelSize(R.styleable.UserAvatarView_textSize, -1).toFloat()
                initialTextColor = a.getResourceId(R.styleable.UserAvatarView_textColor, initialTextColor)
                // -1 means the attribute is absent. Otherwise pixels are converted back to sp, so
                // 24 px at a scaledDensity of 2 becomes 12 sp.
                if (initialTextSize != -1f) {
                    initialTextSize /= resources.displayMetrics.scaledDensity
                } else {
                    initialTextSize = DEFAULT_INITIAL_TEXT_SIZE.toFloat()
                }
            } finally {
                // Recycled in finally, so the TypedArray is returned even if a read throws.
                a.recycle()
            }
        }
        val inflater = LayoutInflater.from(context)
        // Attached to this LinearLayout, so the inflated views become its children.
        binding = LayoutUserAvatarBinding.inflate(inflater, this, true)
    }

    /**
     * @param height User Image height in pixels
     */
    fun loadUserAvatarImage(
        imageUrl: String? = null,
        avatarId: String? = null,
        initialText: String? = null,
        height: Int = 0,
        resourceId: Int? = null,
        onSuccess: () -> Unit = {},
        onFailed: () -> Unit = {},
        useCircularImage: Boolean = true,
    ) {
        binding?.let { binding ->
            val text = if (!initialText.isNullOrEmpty() && initialText.isNotBlank()) {
                initialText.substring(0, 1)
            } else {
                ""
            }
            // The initial is shown up front; only a successful image load hides it.
            binding.tvUavInitial.visibility = VISIBLE

            binding.tvUavInitial.text = text.uppercase(Locale.getDefault())
            binding.tvUavInitial.textSize = initialTextSize

            binding.tvUavInitial.setTextColor(ContextCompat.getColor(context, initialTextColor))

            if (height != 0) {
                // The initial's view takes over the image view's layout params so both share the size
                val layoutParams = binding.ivUavImage.layoutParams
                layoutParams?.height = height
                layoutParams?.width = height
                // The image view's own params object is sized to height by height and shared with
                // the initial view, so both match; ?. skips this when the image view has no
                // params.
                binding.tvUavInitial.layoutParams = layoutParams
            }

            // The color comes from the full initialText, not just the displayed letter, unless a
            // resource id overrides it.
            setBackgroundResource(initialText, resourceId)

            if (!imageUrl.isNullOrBlank() && !avatarId.isNullOrBlank()) {
                Glide
                    .with(context)
                    .asBitmap()
                    .load(CacheGlideUrl(imageUrl, avatarId))
                    .override(height)
                    .let {
                        if (useCircularImage) {
                            it.circleCrop()
                        } else {
                            it
                        }
                    }
                    .listener(
                        object : RequestListener<Bitmap> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Bitmap>,
                                isFirstResource: Boolean,
                            ): Boolean {
                                onFailed.invoke()
                                binding.tvUavInitial.visibility = VISIBLE
                                // Returning false lets Glide continue its default failure handling
                                // on the target after the initial is shown.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                model: Any,
                                target: Target<Bitmap>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean,
                            ): Boolean {
                                // The initial is hidden before onSuccess runs, so the callback
                                // sees the final state.
                                binding.tvUavInitial.visibility = GONE
                                onSuccess.invoke()
                                return false
                            }
                        },
                    )
                    .into(binding.ivUavImage)
            } else {
                // Clears any earlier or pending request on the image view, so a reused layout does
                // not keep or later receive another avatar's picture.
                Glide.with(context).clear(binding.ivUavImage)
                binding.tvUavInitial.visibility = VISIBLE
            }
        }
    }

    /**
     * Only stores the size; the TextView picks it up on the next loadUserAvatarImage call.
     */
    fun setInitialTextSize(initialTextSize: Float) {
        this.initialTextSize = initialTextSize
        invalidate()
        requestLayout()
    }

    private fun setBackgroundResource(initialText: String?, resourceId: Int? = null) {
        // An explicit color resource wins; otherwise AvatarColors derives the color from the
        // possibly null initialText.
        textBackgroundColor = if (resourceId != null) {
            ResourcesCompat.getColor(context.resources, resourceId, null)
        } else {
            AvatarColors.INSTANCE.getColor(initialText)
        }
        // The background drawable is reloaded and then tinted on every call.
        val bg = ContextCompat.getDrawable(context, R.drawable.user_avatar_bg)
        binding?.tvUavInitial?.background = bg
        (binding?.tvUavInitial?.background as? GradientDrawable)?.setColor(textBackgroundColor)
    }

    /**
     * Glide URL whose cache key is the avatar id instead of the URL.
     */
    class CacheGlideUrl(private val url: String, private val avatarId: String) : GlideUrl(url) {
        /**
         * URLs that share an avatar id share one cached image, and a changed image under an
         * unchanged id is served from the cache.
         */
        override fun getCacheKey(): String = avatarId
    }

    companion object {
        /**
         * Default initial size in sp.
         */
        private const val DEFAULT_INITIAL_TEXT_SIZE = 12
    }
}
