/*
 * Runs one employee document upload through the view model's use case and turns each emitted
 * FlowResult into view-model updates. Loading results refresh the stored progress for uploadKey
 * and post a progress notification event. Success removes the job and records analytics for file
 * size and MIME type, while Error removes the job and posts a retry notification carrying the
 * employee id, key and attachment needed to start again.
 */
package app.viewmodel

import attachment.Attachment
import evvelin.features.hris.domain.usecase.UploadEmployeeDocumentUseCase
import evvelin.features.hris.ui.common.analytics.UPLOADFILESAnalyticsEvents
import evvelin.libraries.common.business.domain.core.FlowResult
import evvelin.libraries.common.ui.helper.extension.kotlin.getDisplayFileSize

class UploadEmployeeFileTask(
    private val viewModel: UploadFileViewModel,
    private val employeeId: String,
    private val uploadKey: String,
    private val attachment: Attachment,
) {
    suspend fun run() {
        viewModel.uploadDocumentUseCase(
            UploadEmployeeDocumentUseCase.Param(
                employeeId,
                uploadKey,
                attachment
            )
        )
            .collect { flowResult ->
                when (flowResult) {
                    is FlowResult.Loading -> {
                        // Progress is recorded only when a job for uploadKey is already
                        // registered; the entry is replaced by a new ActiveJob keeping the same
                        // job and attachment.
                        viewModel.activeJobs[uploadKey]?.let {
                            viewModel.activeJobs[uploadKey] = UploadFileViewModel.ActiveJob(
                                it.job, it.attachment, flowResult.progress
                            )
                        }
                        // The last argument is true only while this upload is the view model's
                        // currentJobId.
                        viewModel.setEvent(
                            UploadFileViewModel.UploadEvent.ShowNotificationEvent(
                                uploadKey,
                                attachment.name,
                                flowResult.progress, viewModel.currentJobId == uploadKey
                            )
                        )
                    }

                    is FlowResult.Success -> {
                        viewModel.removeJob(uploadKey)
                        // Size is tracked as the display string built from the attachment size
                        // with the app context.
                        viewModel.analytics.track(
                            UPLOADFILESAnalyticsEvents.sizeOfUploadedFile(
                                attachment.size.getDisplayFileSize(
                                    viewModel.app
                                )
                            )
                        )
                        viewModel.analytics.track(UPLOADFILESAnalyticsEvents.typeOfUploadedFile(attachment.mimeType))
                    }

                    is FlowResult.Error -> {
                        viewModel.removeJob(uploadKey)
                        viewModel.setEvent(
                            UploadFileViewModel.UploadEvent.ShowRetryNotificationEvent(
                                employeeId,
                                uploadKey,
                                attachment
                            )
                        )
                    }
                }
            }
    }
}
