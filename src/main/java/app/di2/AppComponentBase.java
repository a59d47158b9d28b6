package app.di2;

import app.entrypoint.AppEntryPoint;

/**
 * Must keep EvveLinInjector, because onCreate casts the application component to it.
 */
public abstract class AppComponentBase implements EvveLinInjector, AppEntryPoint, gk.a_2.a_3, dagger.hilt.android.internal.managers.c_2.a_2, dagger.hilt.android.internal.managers.g_2.a_2, kk.a_2 {}
