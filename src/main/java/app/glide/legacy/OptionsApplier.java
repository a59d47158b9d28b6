package app.glide.legacy;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * 在构建 {@link GlideBuilder} 时对其进行配置的接口。
 */
@Deprecated
public interface OptionsApplier {

    /**
     * Applies options to the given {@link GlideBuilder}.
     *
     * @param context  A {@link Context}.
     * @param builder A {@link GlideBuilder} to modify.
     */
    void applyOptions(Context context, GlideBuilder builder);
}
