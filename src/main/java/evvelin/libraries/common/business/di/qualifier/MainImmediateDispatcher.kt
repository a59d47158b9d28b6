package evvelin.libraries.common.business.di.qualifier

/**
 * Marks the Dispatchers.Main.immediate binding. BINARY retention keeps it out of runtime
 * reflection.
 */
@Retention(AnnotationRetention.BINARY)
annotation class MainImmediateDispatcher
