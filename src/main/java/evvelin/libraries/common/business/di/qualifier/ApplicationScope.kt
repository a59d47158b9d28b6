package evvelin.libraries.common.business.di.qualifier

/**
 * This qualifier is used to inject [CoroutineScope] which lives for entire application.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
