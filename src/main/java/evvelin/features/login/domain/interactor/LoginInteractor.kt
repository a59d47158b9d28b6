/*
 * Thin domain layer over LoginRepository that only reads and writes the stored app version code.
 */
package evvelin.features.login.domain.interactor

import evvelin.features.login.data.repository.LoginRepository

class LoginInteractor(
    private val loginRepository: LoginRepository
) {

    suspend fun getAppVersionCode() = loginRepository.getAppVersionCode()

    suspend fun setAppVersionCode(versionCode: Int) = loginRepository.setAppVersionCode(versionCode)

}
