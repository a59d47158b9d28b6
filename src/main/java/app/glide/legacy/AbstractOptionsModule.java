package app.glide.legacy;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * 对 {@link OptionsApplier#applyOptions(Context, GlideBuilder)} 提供空实现的模块基类。
 *
 * @see LegacyGlideModule
 */
public abstract class AbstractOptionsModule extends RegistryModuleBase implements OptionsApplier {
    /**
     * Final no-op, so subclasses cannot supply options and applying this module never changes the
     * builder.
     */
    @SuppressWarnings("EmptyMethod")
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        // Do nothing.
    }
}
