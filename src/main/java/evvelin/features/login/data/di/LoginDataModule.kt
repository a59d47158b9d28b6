/*
 * Abstract binding that supplies a LoginRepository wherever the common Repository type is
 * requested.
 */
package evvelin.features.login.data.di

import evvelin.features.login.data.repository.LoginRepository
import evvelin.libraries.common.business.data.core.Repository

abstract class LoginDataModule {

    abstract fun bindLoginRepository(loginRepository: LoginRepository): Repository
}
