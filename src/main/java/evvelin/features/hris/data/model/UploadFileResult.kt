/*
 * Pairs an attachment with the flow result of its upload.
 */
package evvelin.features.hris.data.model

import evvelin.libraries.common.business.domain.core.FlowResult
import attachment.Attachment

data class UploadFileResult(
    val fileDetail: Attachment,
    val result: FlowResult<Unit>
)
