/*
 * Shows attachment rows on employee form screens and fetches attachments in two ways: through the
 * system DownloadManager into the public Downloads folder, or through a WorkManager job shown
 * behind a progress dialog. requestDownload checks the network and write permission, then hands
 * off to startDownload. startDownload looks for an existing copy, asks before fetching again and
 * enqueues the request. Completion reaches downloadReceiver, which must first be registered with
 * registerDownloadReceiver, and is passed on through onDownloadResult. downloadAttachmentWork
 * stores its progress dialog in loadingDialog so dismissDialog can close it. The row builders
 * inflate layouts, bind file name, size and type icon, and append the rows to a LinearLayout
 * container.
 */
package app.candidate.listeners

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.format.Formatter
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.afollestad.materialdialogs.MaterialDialog
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.activity.EmployeeAttachmentViewerActivity
import com.ralrolor.evvelin.hris.activity.EmployeeProfilePictureActivity
import com.ralrolor.evvelin.hris.fragment.EmployeeSectionFragment
import com.ralrolor.evvelin.worker.AttachmentWorker

import app.ui.binding.EmployeeFormSectionHeaderBinding
import app.ui.binding.FileFieldBinding
import app.data.converter.ViewUtils
import app.employee.form.EmployeeFormSections
import app.interview.DateFormatUtils
import app.ui2.DialogHelper
import dialogs.DialogFactory
import events.DownloadEvents

import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.data.model.common.Attachment

import java.io.File
import java.util.Objects

/**
 * The activity is used to start the viewer screens, to build the offline dialog and as the
 * lifecycle owner in attachment row clicks. The two callback vars default to no-ops, so a download
 * or completion with no handler assigned has no effect.
 */
class AttachmentDownloader(
    val activity: Activity
) {
    /**
     * Assigned by downloadAttachmentWork and read by dismissDialog. Each new work call overwrites
     * it, so only the most recent progress dialog can still be dismissed through this field.
     */
    var loadingDialog: MaterialDialog? = null
    /**
     * Set only by requestDownload when write permission is missing, just before the permission
     * request is launched. It is never cleared in this class.
     */
    var pendingAttachment: Attachment? = null
    /**
     * Receives the id returned by DownloadManager.enqueue, and only when that id is not -1.
     */
    var onDownloadEnqueued: (downloadId: Long) -> Unit = {}
    /**
     * isSuccess is true only for STATUS_SUCCESSFUL. fileUri is Uri.EMPTY when the row has no local
     * URI, and mimeType is an empty string when the extension maps to no type.
     */
    var onDownloadResult: (isSuccess: Boolean, fileUri: Uri, mimeType: String) -> Unit = { _, _, _ -> }

    /**
     * Queries DownloadManager for the id carried by the broadcast. It does not compare that id
     * with ids passed to onDownloadEnqueued, so every completion broadcast it receives is
     * reported.
     */
    val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
                // A value of -1 means the extra was absent, and the broadcast is then ignored.
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                if (downloadId != -1L) {
                    val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    val query = DownloadManager.Query()
                    query.setFilterById(downloadId)
                    val cursor = manager.query(query)
                    // If no row exists for the id, no callback fires, but the cursor is still
                    // closed below.
                    if (cursor.moveToFirst() && cursor.count > 0) {
                        val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        val cursorForUri = manager.query(DownloadManager.Query().setFilterById(downloadId))
                        val uriString = cursor.getString(cursorForUri.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                        cursorForUri.close()
                        // For example, a local URI ending in report.pdf gives the extension pdf
                        // and the type application/pdf. An unknown extension falls back to an
                        // empty string.
                        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uriString)) ?: ""
                        try {
                            // An exception thrown by the callback is caught and dropped, so
                            // cursor.close() below still runs.
                            onDownloadResult(status == DownloadManager.STATUS_SUCCESSFUL, if (uriString != null) Uri.parse(uriString) else Uri.EMPTY, mimeType)
                        } catch (e: Exception) {
                        }
                    }
                    // Reached whether or not a row matched, so the query cursor is released in
                    // every case.
                    cursor.close()
                }
            }
        }
    }

    /**
     * Needs the fragment to be attached, because requireContext throws otherwise. On Android 10
     * and later it looks for a Downloads entry with the same display name. On older versions it
     * checks the file on disk and its size. A match opens a confirm dialog, and no match downloads
     * at once.
     */
    fun startDownload(fragment: EmployeeSectionFragment, pendingDownloadAttachment: Attachment) {
        // A local function, so both branches and the dialog callbacks can start the same request
        // for the captured attachment.
        fun performDownload() {
            val downloadManager = fragment.requireContext().applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val extension = MimeTypeMap.getFileExtensionFromUrl(pendingDownloadAttachment.expiringUrls.original)
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            val request = DownloadManager.Request(Uri.parse(pendingDownloadAttachment.expiringUrls.original))
                .setTitle(pendingDownloadAttachment.contentFileName)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadFileName(pendingDownloadAttachment))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

            // The MIME type is set only when the extension mapped to a non-blank type; otherwise
            // it is left unset on the request.
            if (mimeType != null && !mimeType.isBlank()) {
                request.setMimeType(mimeType)
            }

            val downloadId = downloadManager.enqueue(request)
            // If enqueue returns -1, the callback is skipped.
            if (downloadId != -1L) {
                onDownloadEnqueued(downloadId)
            }
        }
        // This branch matches on display name alone and does not look at size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val projection = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE)
            val cursor = fragment.requireContext().contentResolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, projection, null, null)
            var found = false
            // When the query returns null, nothing happens: no dialog is shown and no download
            // starts.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    if (cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)) == downloadFileName(pendingDownloadAttachment)) {
                        // Stops scanning at the first matching name.
                        found = true; break
                    }
                }
                if (found) {
                    // Only the right-hand redownload button starts the download; it then dismisses
                    // the dialog. Cancel leaves the existing file as it is.
                    DialogFactory(fragment.requireContext()).createDialog(
                        fragment.getString(R.string.download_attachment),
                        fragment.getString(R.string.redownload_statement),
                        fragment.getString(R.string.cancel),
                        fragment.getString(R.string.redownload),
                        rightButtonCallback = {
                            performDownload()
                            dismiss()
                        }
                    )
                } else {
                    performDownload()
                }
            }
            // Closes the cursor whether or not a match was found.
            cursor?.close()
        } else {
            // Builds the same destination that setDestinationInExternalPublicDir writes to, using
            // the same sanitized name.
            val path = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), downloadFileName(pendingDownloadAttachment))
            // Both existence and exact size must match. For example, a 2048-byte file on disk with
            // contentFileSize 4096 counts as absent and downloads straight away.
            if (path.exists() && path.length() == pendingDownloadAttachment.contentFileSize) {
                DialogFactory(fragment.requireContext()).createDialog(
                    fragment.getString(R.string.download_attachment),
                    fragment.getString(R.string.redownload_statement),
                    fragment.getString(R.string.cancel),
                    fragment.getString(R.string.redownload),
                    rightButtonCallback = {
                        performDownload()
                        dismiss()
                    })
            } else {
                performDownload()
            }
        }
    }

    /**
     * Turns separators into underscores so the name stays one path segment under Downloads. For
     * example, a/b\c.pdf becomes a_b_c.pdf. A null name becomes an empty string, and . or ..
     * become _ or __.
     */
    private fun downloadFileName(attachment: Attachment): String {
        val name = attachment.contentFileName.orEmpty().replace('/', '_').replace('\\', '_')
        return if (name == "." || name == "..") name.replace('.', '_') else name
    }

    /**
     * Registers on the activity passed in, which need not be the constructor activity. On API 33
     * and later the receiver is registered as not exported.
     */
    fun registerDownloadReceiver(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(
                downloadReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            activity.registerReceiver(
                downloadReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }
    }

    /**
     * Picks the target screen from isAvatarImage, and the extra keys differ per screen. Non-avatar
     * files always travel under the filePdfUri key, whatever their type.
     */
    fun openViewer(fileUri: Uri, fileName: String, isAvatarImage: Boolean) {
        val intent: Intent
        if (isAvatarImage) {
            intent = Intent(activity, EmployeeProfilePictureActivity::class.java).apply {
                putExtra("image_uri", fileUri)
                putExtra("title", fileName)
            }
        } else {
            intent = Intent(activity, EmployeeAttachmentViewerActivity::class.java).apply {
                putExtra("filePdfUri", fileUri)
                putExtra("fileName", fileName)
            }
        }
        activity.startActivity(intent)
    }

    /**
     * Builds an ACTION_VIEW intent with read permission granted on the URI. If starting the
     * activity throws, for example because no app handles the type, a short toast is shown
     * instead.
     */
    fun openFile(fileUri: Uri, mimeType: String, context: Context) {
        val openIntent = Intent().apply {
            Objects.toString(fileUri)
            setDataAndType(fileUri, mimeType)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            action = Intent.ACTION_VIEW
        }
        try {
            context.startActivity(openIntent)
        } catch (e: Exception) {
            Toast.makeText(
                context,
                context.getString(evvelin.features.ats.R.string.attachment_unsupported_file),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Does nothing when context or attachment is null. The row is inflated without a parent and
     * appended to the end of the container.
     */
    fun addAttachmentView(attachment: Attachment?, container: LinearLayout, isOffer: Boolean, context: Context?) {
        if (context == null || attachment == null) return
        val view = View.inflate(context, R.layout.layout_attachment, null)
        val name = view.findViewById<TextView>(R.id.attachment_file_name)!!
        val fileSize = view.findViewById<TextView>(R.id.attachment_file_size)!!
        val type = view.findViewById<TextView>(R.id.attachment_type)!!
        val uploadTime = view.findViewById<TextView>(R.id.attachment_time)!!
        val icon = (view.findViewById<View>(R.id.attachment_file_type_icon) as AppCompatImageView)
        // Only PDF and Word or plain-text types get specific icons here; images fall through to
        // the generic icon.
        val iconRes = when (attachment.contentContentType) {
            "application/pdf" -> R.drawable.ic_pdf_16
            "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "text/plain" -> R.drawable.ic_doc_30_36
            else -> R.drawable.ic_attachment
        }
        icon.setImageResource(iconRes)
        name.text = attachment.contentFileName
        fileSize.text = Formatter.formatFileSize(context, attachment.contentFileSize)
        // With isOffer the offer label is shown. Otherwise the type view is removed from layout
        // with GONE, not just hidden.
        if (isOffer) {
            type.setText(R.string.file_type_offer)
        } else {
            type.visibility = View.GONE
        }
        // contentUpdatedAt is parsed with an ISO-style pattern that expects milliseconds and a
        // literal Z.
        uploadTime.text = DateFormatUtils.formatDate(context, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", attachment.contentUpdatedAt, true)
        // The click listener reads the attachment back from this tag, not from the captured
        // parameter.
        view.tag = attachment
        view.setOnClickListener { v ->
            // Offline, only an error dialog with a close button is shown and nothing is fetched.
            if (EmployeeFormSections.isNetworkConnected(activity)) {
                // Requires the constructor activity to be a LifecycleOwner; otherwise the cast
                // throws.
                downloadAttachmentWork(activity, activity as LifecycleOwner, v.tag as Attachment)
                DownloadEvents.onDownloadStarted()
            } else {
                DialogFactory(activity).createDialog(activity.getString(R.string.download_error), activity.getString(R.string.error_download_statement), rightButtonText = activity.getString(R.string.close))
            }
        }
        container.addView(view)
    }

    /**
     * The progress dialog stays up until the work reaches a finished state; the downloaded file
     * then opens (ViewModelObserver kind 0).
     */
    fun downloadAttachmentWork(context: Context, lifecycleOwner: LifecycleOwner?, pendingDownloadAttachment: Attachment) {
        // Any previous dialog reference is replaced. The cast throws if the helper returns
        // something other than a MaterialDialog.
        loadingDialog = DialogHelper.getInstance().showProgressDialog(context, R.string.attachment_dialog_open) as MaterialDialog
        // The worker receives only the expiring original URL and the attachment id.
        val inputData = workDataOf(
            "url" to pendingDownloadAttachment.expiringUrls.original,
            "attachmentId" to pendingDownloadAttachment.id
        )
        val workReqest = OneTimeWorkRequest.Builder(AttachmentWorker::class.java).setInputData(inputData).build()
        // The request is enqueued first, and the LiveData fetched by its id then tracks this
        // single request.
        WorkManager.getInstance().enqueue(workReqest)
        // The observer follows the owner's lifecycle. A null lifecycleOwner makes the !! throw
        // NullPointerException after the work has already been enqueued.
        WorkManager.getInstance().getWorkInfoByIdLiveData(workReqest.id).observe(lifecycleOwner!!, ViewModelObserver(this, context, pendingDownloadAttachment, 0))
    }

    fun dismissDialog() {
        // Does nothing when no dialog was stored or when it is no longer showing.
        if (loadingDialog != null && loadingDialog?.isShowing!!) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Wires up touch listeners on an upload-field row and binds initial attachment data.
     *
     * [listener] receives callbacks with [id] identifying which row was affected.
     *
     * [isDeletable] controls visibility of the remove ("X") icon.
     */
    fun addUploadItem(
        fragment: EmployeeSectionFragment,
        fields: EmployeeFormSectionHeaderBinding,
        file: Attachment?,
        allowedFileTypeMessage: String?,
        id: Long,
        isDeletable: Boolean,
        listener: IdRowListener,
    ): FileFieldBinding {
        // Inflated without a parent; the root is added to the section container only after
        // binding.
        val rowBinding = FileFieldBinding.bind(
            fragment.layoutInflater.inflate(R.layout.employee_upload_file_action_parent, null, false)
        )

        // The root tag holds the row id, so the row can be located again by tag.
        rowBinding.root.tag = id

        (rowBinding.lFileAttached.fileDelete as ImageView).visibility =
            if (isDeletable) View.VISIBLE else View.GONE

        // Wire all four touch targets to the listener with the row id and a target index.
        rowBinding.lEmptyFileAttached.root.setOnClickListener { listener.onItemMoved(id) }
        // Each lambda captures this call's id, so callbacks still identify their own row after
        // further rows are added.
        rowBinding.lFileAttached.root.setOnClickListener { listener.onItemRemoved(id) }
        (rowBinding.lFileAttached.desTextView as ImageView).setOnClickListener { listener.onItemSelected(id) }
        (rowBinding.lFileAttached.fileDelete as ImageView).setOnClickListener { listener.onItemAdded(id) }

        // The row is bound before it is attached. The returned binding can later be passed to
        // bindAttachmentViews to refresh the same row.
        bindAttachmentViews(fragment, file, rowBinding, allowedFileTypeMessage)
        (fields.sectionContainer as LinearLayout).addView(rowBinding.root)
        return rowBinding
    }

    /**
     * Builds a read-only file row. Two separate AttachmentClickListener instances are attached,
     * one to the download icon and one to the whole row.
     */
    fun addFileItem(
        fragment: EmployeeSectionFragment,
        sectionBinding: EmployeeFormSectionHeaderBinding,
        file: Attachment,
        analytics: Analytics
    ) {

        val rawLayout = fragment.layoutInflater.inflate(
            R.layout.employee_form_file_item,
            null,
            false
        )

        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        val layoutRoot = rawLayout as ConstraintLayout
        // Holds the id currently being looked up, so each missing-view NullPointerException names
        // the resource that was absent.
        var missingId: Int
        val fileDownloadIcon = run {
            missingId = R.id.fileDownloadIcon
            ViewBindings.findChildViewById<ImageView>(rawLayout, R.id.fileDownloadIcon)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${rawLayout.resources.getResourceName(missingId)}"
        )

        val fileFieldText = run {
            missingId = R.id.fileFieldText
            ViewBindings.findChildViewById<TextView>(rawLayout, R.id.fileFieldText)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${rawLayout.resources.getResourceName(missingId)}"
        )

        val fileIcon = run {
            missingId = R.id.fileIcon
            ViewBindings.findChildViewById<ImageView>(rawLayout, R.id.fileIcon)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${rawLayout.resources.getResourceName(missingId)}"
        )

        val fileNameText = run {
            missingId = R.id.fileNameText
            ViewBindings.findChildViewById<TextView>(rawLayout, R.id.fileNameText)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${rawLayout.resources.getResourceName(missingId)}"
        )

        val fileSizeText = run {
            missingId = R.id.fileSizeText
            ViewBindings.findChildViewById<TextView>(rawLayout, R.id.fileSizeText)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${rawLayout.resources.getResourceName(missingId)}"
        )
        if ("".isBlank()) {
            ViewUtils.setViewVisible(fileFieldText, true)
        } else {
            fileFieldText.visibility = View.VISIBLE
            fileFieldText.text = ""
        }
        fileNameText.text = file.contentFileName
        fileSizeText.text = Formatter.formatFileSize(
            fragment.requireContext(),
            file.contentFileSize
        )

        fileDownloadIcon.setOnClickListener(
            AttachmentClickListener(
                analytics,
                this,
                fragment,
                file,
            )
        )
        // Same type-to-icon mapping as bindAttachmentViews. JPEG and PNG get the image icon, and
        // unknown types get the other-files icon.
        fileIcon.setImageResource(
            when (file.contentContentType) {
                "image/jpeg", "image/png" -> R.drawable.ic_image_attachment
                "application/pdf" -> R.drawable.ic_pdf_30_36
                "application/msword",
                "text/plain",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> R.drawable.ic_doc_30_36

                else -> R.drawable.ic_other_files_30_36

            }
        )
        layoutRoot.setOnClickListener(
            AttachmentClickListener(
                fragment,
                analytics,
                this,
                file,
            )
        )
        // Rows are appended, so they appear in the order this method is called.
        val view = sectionBinding.sectionContainer as LinearLayout
        view.addView(layoutRoot)


    }

    /**
     * Three outcomes. Offline shows an error dialog. Missing permission stores the attachment and
     * asks for permission. Otherwise the download starts. The network check uses the passed
     * context, while everything else uses the fragment's context.
     */
    fun requestDownload(
        context: Context?,
        fragment: EmployeeSectionFragment,
        attachment: Attachment?
    ) {
        if (EmployeeFormSections.isNetworkConnected(context)) {
            if (ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                pendingAttachment = attachment
                // The launcher is given the permission name as its input.
                fragment.documentPickerLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                // A null attachment throws here. In the permission branch, a null is simply
                // stored.
                startDownload(fragment, attachment!!)
            }
        } else {
            // The left button text is empty, so only the close button carries a label.
            DialogFactory(fragment.requireContext()).createDialog(
                fragment.getString(R.string.download_error),
                fragment.getString(R.string.error_download_statement),
                "",
                fragment.getString(R.string.close),
                rightButtonCallback = {
                    dismiss()
                }
            )
        }
    }

    /** Populate existing attachment row with file details. */
    fun bindAttachmentViews(
        fragment: EmployeeSectionFragment,
        file: Attachment?,
        fields: FileFieldBinding,
        allowedFileTypeMessage: String?
    ) {
        // A null message leaves the text view untouched. A blank message only calls
        // ViewUtils.setViewVisible. A non-blank one is shown and written into the view.
        if (allowedFileTypeMessage != null) {
            if (allowedFileTypeMessage.isBlank()) {
                ViewUtils.setViewVisible(fields.fileFieldText, true)
            } else {
                fields.fileFieldText.visibility = View.VISIBLE
                fields.fileFieldText.text = allowedFileTypeMessage
            }
        }

        // Exactly one of the two layouts is visible: the empty placeholder when file is null, the
        // attached layout otherwise.
        if (file == null) {
            fields.lFileAttached.root.visibility = View.GONE
            fields.lEmptyFileAttached.root.visibility = View.VISIBLE
        } else {
            fields.lEmptyFileAttached.root.visibility = View.GONE
            with(fields.lFileAttached) {
                // avatarView gets the file name, sessionTag the formatted size and
                // pronunciationBanner the type icon.
                root.visibility = View.VISIBLE
                (avatarView as TextView).text = file.contentFileName
                (sessionTag as TextView).text =
                    Formatter.formatFileSize(fragment.requireContext(), file.contentFileSize)
                (pronunciationBanner as ImageView).setImageResource(
                    when (file.contentContentType) {
                        "image/jpeg", "image/png" -> R.drawable.ic_image_attachment
                        "application/pdf" -> R.drawable.ic_pdf_30_36
                        "application/msword", "text/plain", "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> R.drawable.ic_doc_30_36
                        else -> R.drawable.ic_other_files_30_36
                    }
                )
            }
        }

    }

}
