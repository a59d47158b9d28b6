package app.glide.legacy;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * 向 {@link Glide} 的 {@link Registry} 注册组件的接口。
 */
@Deprecated
public interface ComponentRegistrar {

    /**
     * Registers components for the given {@link Glide} instance in the given {@link Registry}.
     *
     * @param context  A {@link Context}.
     * @param myglide The {@link Glide} instance.
     * @param registry The {@link Registry} to register components in.
     */
    void registerComponents(Context context, Glide myglide, Registry registry);
}
