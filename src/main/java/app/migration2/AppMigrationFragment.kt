/*
 * Shows a migration screen: onCreateView inflates the layout, checks that each required child view
 * exists and packs them into a LayoutItemEmployeeBinding, which onViewCreated then fills. Its data
 * comes from an AppMigrationManager fetched lazily from the application context, plus string
 * resources. The step text is a spannable in which buildStepText styles only the step titles. The
 * binding is valid only between onCreateView and onDestroyView, so every binding!! access must
 * stay inside that window.
 */
package app.migration2

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ui.binding.LayoutItemEmployeeBinding
import com.ralrolor.evvelin.R
import app.migration.AppMigrationManager
import androidx.viewbinding.ViewBindings

class AppMigrationFragment : Fragment() {
    companion object {
        /**
         * Start offset used by buildStepText, so the style span always begins at the first
         * character of the title.
         */
        const val defaultIndex: Int = 0
    }

    /**
     * Resolved on first read, so the fragment must be attached by then; if the application context
     * does not implement MigrationManagerProvider the cast throws ClassCastException.
     */
    val providerLazy: Lazy<AppMigrationManager> = lazy { (requireContext().applicationContext as AppMigrationManager.MigrationManagerProvider).getManager() }

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated dereferences it with !!.
     */
    var binding: LayoutItemEmployeeBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_app_migration, container, false)
        // look up every required child view; the id of the first missing one is reported
        var missingId = R.id.button_reinstall
        // Each view that is found moves missingId on to the next id before that id is looked up,
        // so if close_button is absent the checks stop with missingId still equal to
        // R.id.close_button and the exception names that id.
        val reinstallButton = ViewBindings.findChildViewById<View>(view, R.id.button_reinstall) as Button?
        if (reinstallButton != null) {
            missingId = R.id.close_button
            val closeButton = ViewBindings.findChildViewById<View>(view, R.id.close_button) as ImageView?
            if (closeButton != null) {
                missingId = R.id.imageView
                val imageView = ViewBindings.findChildViewById<View>(view, R.id.imageView) as ImageView?
                if (imageView != null) {
                    missingId = R.id.migration_desc_text_view
                    val descTextView = ViewBindings.findChildViewById<View>(view, R.id.migration_desc_text_view) as TextView?
                    if (descTextView != null) {
                        missingId = R.id.migration_full_textView
                        val fullTextView = ViewBindings.findChildViewById<View>(view, R.id.migration_full_textView) as TextView?
                        if (fullTextView != null) {
                            missingId = R.id.migration_full_title_textView
                            val fullTitleTextView = ViewBindings.findChildViewById<View>(view, R.id.migration_full_title_textView) as TextView?
                            if (fullTitleTextView != null) {
                                missingId = R.id.migrationScrollView
                                val scrollView = ViewBindings.findChildViewById<View>(view, R.id.migrationScrollView) as ScrollView?
                                if (scrollView != null) {
                                    missingId = R.id.migration_steps_textView
                                    val stepsTextView = ViewBindings.findChildViewById<View>(view, R.id.migration_steps_textView) as TextView?
                                    if (stepsTextView != null) {
                                        missingId = R.id.migration_title_textView
                                        val titleTextView = ViewBindings.findChildViewById<View>(view, R.id.migration_title_textView) as TextView?
                                        if (titleTextView != null) {
                                            // The root cast requires the inflated layout's top
                                            // view to be a ConstraintLayout, otherwise it throws
                                            // ClassCastException.
                                            binding = LayoutItemEmployeeBinding(
                                                view as ConstraintLayout, reinstallButton, closeButton, imageView,
                                                descTextView, fullTextView, fullTitleTextView, scrollView,
                                                stepsTextView, titleTextView, 3
                                            )
                                            return binding!!.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment itself may
        // live on, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup click listeners
        (binding!!.contactIcon as ImageView).setOnClickListener(FragmentClickListener(this, 0))

        (binding!!.bottomSpace as Button).setOnClickListener(FragmentClickListener(this, 1))

        // requireArguments throws if the fragment has no arguments; a missing key reads as false,
        // so the icon is hidden by default.
        if (requireArguments().getBoolean("EXTRA_IS_DISMISSIBLE")) {
            (binding!!.contactIcon as ImageView).visibility = View.VISIBLE
        } else
            (binding!!.contactIcon as ImageView).visibility = View.GONE

        // get Message from manager and update data
        (binding!!.desTextView as TextView).text = providerLazy.value.getMigrationMessage(requireContext())

        // build step string
        val titleStep1 = getString(R.string.step_1) + ":"
        val titleStep2 = getString(R.string.step_2) + ":"
        val contentStep1 = getString(R.string.step_1_content)
        val contentStep2 = getString(R.string.step_2_content)

        // The result is styled title 1, a space and content 1, a line holding one space, then
        // styled title 2, a space and content 2; BufferType.SPANNABLE keeps the title spans when
        // the text is set.
        val spannableStep1 = SpannableStringBuilder("")
        spannableStep1.append(buildStepText(titleStep1))
        spannableStep1.append(" $contentStep1")
        spannableStep1.append("\n \n")
        spannableStep1.append(buildStepText(titleStep2))
        spannableStep1.append(" $contentStep2")
        (binding!!.titleTextView as TextView).setText(spannableStep1, TextView.BufferType.SPANNABLE)


        // update extension and note content
        val provider = providerLazy.value
        // Inside the nested with blocks the innermost receiver is the context, so getString
        // resolves against it; the two strings are joined with a blank line between them.
        val context = requireContext()
        (binding!!.namePronunciationBanner as TextView).text = with(provider) {
            with(context) {
                getString(R.string.app_migration_content_extension) + "\n\n" + getString(R.string.app_migration_content_note)
            }
        }
    }

    /**
     * Wraps the whole text in a medium AppCompat text appearance: for a three-character title such
     * as "ab:" the span covers offsets 0 to 3. SPAN_EXCLUSIVE_EXCLUSIVE keeps the style from
     * spreading to text inserted at either edge, so the content appended after it stays plain.
     */
    fun buildStepText(text: String): SpannableStringBuilder {
        val span = SpannableStringBuilder(text)
        span.setSpan(
            TextAppearanceSpan(context, evvelin.features.ats.R.style.TextAppearance_AppCompat_Medium),
            defaultIndex,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }
}
