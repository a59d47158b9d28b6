/*
 * Builds the migration dialog, which outside taps cannot close, from an inflated layout. It
 * records in the migration manager's preferences that the dialog was shown and wires the reinstall
 * and close buttons to DialogClickListener with flags 0 and 1. It fills the description from the
 * manager's migration message. It then assembles two styled steps followed by a clickable
 * learn-more link that MigrationLinkSpan handles.
 */
package app.migration2

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.databinding.LayoutAppMigrationDialogFragmentBinding
import com.heapanalytics.android.internal.HeapInternal
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * App migration dialog fragment
 */
class AppMigrationDialogFragment : DialogFragment() {

    companion object {
        /**
         * Flag given to the reinstall button's listener; the close button passes the literal 1
         * instead.
         */
        const val DEFAULT_FLAG: Int = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The builder's context is used for inflation so the layout picks up the dialog's themed
        // context.
        val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
        // The parent is null and attachToParent is false because setView below hands the view to
        // the dialog.
        val binding =
            LayoutAppMigrationDialogFragmentBinding.inflate(
                LayoutInflater.from(dialogBuilder.context),
                null,
                false
            )
        dialogBuilder.setView(binding.root)

        // Remember that the migration dialog has been shown
        val migrationManager = context?.let { (it.applicationContext as app.migration.AppMigrationManager.MigrationManagerProvider).getManager() }
        if (migrationManager != null) {
            // commit() writes the flag synchronously on this thread rather than queuing it as
            // apply() would.
            migrationManager.prefs.edit().putBoolean("DIALOG_SHOWN", true).commit()
        }

        binding.buttonReinstall.setOnClickListener(DialogClickListener(this, DEFAULT_FLAG))
        binding.closeDialogButton.setOnClickListener(DialogClickListener(this, 1))
        // The manager is looked up again here; if the context is null the description is set to
        // null.
        HeapInternal.suppress_android_widget_TextView_setText(
            binding.migrationDialogDescTextView,
            context?.let { (it.applicationContext as app.migration.AppMigrationManager.MigrationManagerProvider).getManager() }?.getMigrationMessage(
                requireContext()
            )
        )

        val hyperlink = getString(R.string.learn_more)
        val spannableString = SpannableStringBuilder(hyperlink).apply {
            // The span covers the whole learn_more string, from 0 to its length;
            // EXCLUSIVE_EXCLUSIVE keeps text appended next to it from joining the span.
            setSpan(MigrationLinkSpan(this@AppMigrationDialogFragment), 0, hyperlink.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                TextAppearanceSpan(
                    binding.migrationDialogStepsTextView.context,
                    R.style.TextAppearance_AppCompat_Medium_Hyperlink
                ),
                0,
                hyperlink.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // A colon is appended to each label, so a label resolving to "Step 1" becomes "Step 1:".
        val stepOneLabel = getString(R.string.step_1).plus(":")
        val stepTwoLabel = getString(R.string.step_2).plus(":")
        val stepOneContent = getString(R.string.step_1_content)
        val stepTwoContent = getString(R.string.step_2_content)

        // The result reads "<label1> <content1>", a line holding a single space, then "<label2>
        // <content2> <link>", with only the labels and the link styled.
        val textBuilder = SpannableStringBuilder("")

        textBuilder.append(stepOneLabel.styleStepLabel())
        textBuilder.append(" ".plus(stepOneContent))
        textBuilder.append("\n \n")
        textBuilder.append(stepTwoLabel.styleStepLabel())
        textBuilder.append(" ".plus(stepTwoContent)).append(" ").append(spannableString)
        HeapInternal.suppress_android_widget_TextView_setText(
            binding.migrationDialogStepsTextView,
            textBuilder,
            TextView.BufferType.SPANNABLE
        )
        // Without LinkMovementMethod, taps on the ClickableSpan would not reach
        // MigrationLinkSpan.onClick.
        binding.migrationDialogStepsTextView.movementMethod = LinkMovementMethod.getInstance()

        return dialogBuilder.create().apply {
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Wraps the receiver in a builder with the Medium text appearance over its full length, using
     * the fragment's current context.
     */
    fun String.styleStepLabel() : SpannableStringBuilder {
        val styledString = SpannableStringBuilder(this)
        val textAppearanceSpan = TextAppearanceSpan(context, evvelin.features.ats.R.style.TextAppearance_AppCompat_Medium)
        styledString.setSpan(textAppearanceSpan, 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return styledString
    }
}
