/*
 * Qualifier that selects the Dispatchers.Main binding from CoroutinesModule.
 */
package evvelin.libraries.common.business.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
