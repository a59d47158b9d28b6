package evvelin.features.hris.data.model

import evvelin.libraries.common.business.domain.core.FlowResult
import nc.UploadFileDetail

/**
 * Keeps each upload outcome tied to the file it belongs to.
 */
internal data class UploadFileResult(
    val fileDetail: UploadFileDetail,
    val result: FlowResult<Unit>
)
