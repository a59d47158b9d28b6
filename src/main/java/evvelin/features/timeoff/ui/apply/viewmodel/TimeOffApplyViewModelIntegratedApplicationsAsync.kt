/*
 * Fetches integrated applications through getUserIntegrationApplicationsUseCase with Unit, and on
 * success the list itself may be null.
 */
package evvelin.features.timeoff.ui.apply.viewmodel

import evvelin.libraries.common.business.data.model.common.IntegratedApplication
import evvelin.libraries.common.business.domain.core.Result

private suspend fun TimeOffApplyViewModel.integratedApplicationsAsync(): Result<List<IntegratedApplication>?> = getUserIntegrationApplicationsUseCase.invoke(Unit)
