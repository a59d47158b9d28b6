package evvelin.libraries.common.business.di.qualifier

/**
 * Marks the Dispatchers.Default binding. BINARY retention keeps it in class files, but it is not
 * visible to reflection.
 */
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
