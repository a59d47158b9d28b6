package app.di2;

/**
 * Base that only combines component interfaces. It declares no members of its own.
 */
public abstract class ActivityBaseComponent implements fk.a_2, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3, kk.a_2 {}
