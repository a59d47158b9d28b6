/*
 * Fetches the current account by calling getAccountUseCase with Unit and returns its Result
 * unchanged.
 */
package evvelin.features.timeoff.ui.apply.viewmodel

import evvelin.libraries.common.business.data.model.common.Account
import evvelin.libraries.common.business.domain.core.Result

private suspend fun TimeOffApplyViewModel.accountDeferred(): Result<Account> = getAccountUseCase.invoke(Unit)
