/*
 * Builds the request payloads for the two user-document calls: a UserRequest that flags one
 * document for deletion, and a list of multipart form parts that upload an attachment with its
 * metadata. On the upload path, the file body is wrapped in a counting body whose listener turns
 * byte counts into a whole percentage for the caller's callback. Both methods only build values
 * from their arguments and the two constants, and keep no state between calls.
 */
package evvelin.features.hris.data.datasource.remote.util

import android.content.Context
import evvelin.features.hris.data.model.User
import evvelin.features.hris.data.model.UserDocumentsAttribute
import evvelin.features.hris.data.model.UserRequest
import evvelin.libraries.network.okhttp.requestbody.CountingRequestBody
import evvelin.libraries.network.okhttp.requestbody.InputStreamRequestBody
import attachment.Attachment
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal object HRISRemoteDataSourceUtil {

    /**
     * Sent as the category value of every uploaded document; the delete path takes its category
     * from the caller instead.
     */
    private const val CATEGORY_COMPANY = "3"
    /**
     * Scale factor that turns the written fraction into a percentage.
     */
    private const val HUNDRED = 100

    /**
     * The body holds exactly one attribute entry with destroy set to true, so the PATCH names that
     * single document by id, field and category for removal.
     */
    fun formDeleteUserDocument(
        categoryId: String,
        fieldID: String,
        id: String
    ): UserRequest {
        return UserRequest(
            user = User(
                userDocumentsAttributes = listOf(
                    UserDocumentsAttribute(
                        category = categoryId,
                        destroy = true,
                        fieldId = fieldID,
                        id = id
                    )
                )
            )
        )
    }

    /**
     * Returns ten parts in order: nine text fields sharing the user_documents_attributes prefix,
     * then the file content last. This method only stores onRequestProgress inside the counting
     * listener and never calls it itself.
     */
    fun formUploadEmployeeDocumentMultiParts(
        context: Context,
        userID: String,
        fieldID: String,
        attachment: Attachment,
        onRequestProgress: (progress: Int) -> Unit
    ): List<MultipartBody.Part> {
        // buildList keeps insertion order, which fixes the order of the fields in the body.
        val multiParts = buildList<MultipartBody.Part> {

            //user userID
            add(
                MultipartBody.Part.createFormData(
                    "user[user_documents_attributes][][user_id]",
                    userID
                )
            )
            //field fieldID
            add(
                MultipartBody.Part.createFormData(
                    "user[user_documents_attributes][][field_id]",
                    fieldID
                )
            )
            //category 3(company)
            add(
                MultipartBody.Part.createFormData(
                    "user[user_documents_attributes][][category]",
                    CATEGORY_COMPANY
                )
            )
            //user_documents_attributes - content_content_type - file_mime_type
            add(
                MultipartBody.Part.createFormData(
                    "user[user_documents_attributes][][attachment_attributes][content_content_type]",
                    attachment.mimeType
                )
            )
            //user_documents_attributes - content_file_size - file_size
            add(
                MultipartBody.Part.createFormData(
                    "user[user_documents_attributes][][attachment_attributes][content_file_size]",
                    attachment.size.toString()
                )
            )
            //user_documents_attributes - content_updated_at - empty text field
            add(
                MultipartBody.Part.createFormData(
                    "user[user_documents_attributes][][attachment_attributes][content_updated_at]",
                    ""
                )
            )
            //user_documents_attributes - content_file_name - file_name
            add(
                MultipartBody.Part.createFormData(
                    "user[user_documents_attributes][][attachment_attributes][content_file_name]",
                    attachment.name
                )
            )
            //user_documents_attributes - description - "user_documents"
            add(
                MultipartBody.Part.createFormData(
                    "user[user_documents_attributes][][attachment_attributes][description]",
                    "user_documents"
                )
            )
            //user_documents_attributes - skip_parsing - "false"
            add(
                MultipartBody.Part.createFormData(
                    "user[user_documents_attributes][][attachment_attributes][skip_parsing]",
                    "false"
                )
            )
            //Content
            val multiPartBody: RequestBody = InputStreamRequestBody(
                context,
                attachment.uri,
                attachment.mimeType.toMediaTypeOrNull()
            )

            // Wraps the file body so that its listener receives the bytes written so far against
            // the total length.
            val countingRequestBody = CountingRequestBody(
                multiPartBody,
                object : CountingRequestBody.Listener {
                    override fun onRequestProgress(bytesWritten: Long, contentLength: Long) {
                        // Multiplying by 1.0 forces double division before scaling, for example
                        // 1023 of 2048 bytes gives 0.4995 times 100 = 49.95, which toInt truncates
                        // to 49.
                        val progress = (bytesWritten * 1.0 / contentLength * HUNDRED).toInt()
                        onRequestProgress(progress)
                    }
                }
            )
            // The counting body, not the raw one, goes into this part, so progress follows the
            // file upload, and attachment.name becomes the part's filename.
            add(
                MultipartBody.Part.createFormData(
                    "user[user_documents_attributes][][attachment_attributes][content]",
                    attachment.name,
                    countingRequestBody
                )
            )
        }

        return multiParts
    }


}
