package app.glide.legacy;

/**
 * 同时实现 {@link ComponentRegistrar} 和 {@link OptionsApplier} 的模块接口。
 */
@Deprecated
public interface LegacyGlideModule extends ComponentRegistrar, OptionsApplier {}
