package app.glide.legacy;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * 对 {@link ComponentRegistrar#registerComponents(Context, Glide, Registry)} 提供空实现的模块基类。
 *
 * @see LegacyGlideModule
 */
@SuppressWarnings("deprecation")
public abstract class RegistryModuleBase implements ComponentRegistrar {
    /**
     * Final no-op, so subclasses cannot override it and this base never registers anything in the
     * registry.
     */
    @Override
    public final void registerComponents(Context context, Glide myglide, Registry registry) {
        // Do nothing.
    }
}
