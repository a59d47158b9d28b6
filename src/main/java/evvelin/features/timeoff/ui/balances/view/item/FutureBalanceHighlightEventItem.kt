/*
 * Displays a highlighted future balance event row in a Groupie list, binding the held model's
 * date, balance and title into its own layout. Unlike the plain event item, it binds no credited
 * text and sets no text color. Its equals and hashCode depend only on the model.
 */
package evvelin.features.timeoff.ui.balances.view.item

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import com.heapanalytics.android.internal.HeapInternal
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.FutureBalanceDetailHighlightItemBinding
import evvelin.features.timeoff.ui.balances.helper.utils.FutureBalanceDetailItemConstants
import evvelin.features.timeoff.ui.balances.model.TimeOffFutureBalanceDetailUIModel

class FutureBalanceHighlightEventItem(private val timeOffFutureBalanceDetailUIModel: TimeOffFutureBalanceDetailUIModel) :
        BindableItem<FutureBalanceDetailHighlightItemBinding>() {

    /**
     * Every instance of this class shares this id, so the model comparison in equals is what tells
     * highlight rows apart.
     */
    override fun getId(): Long {
        return FutureBalanceDetailItemConstants.ITEM_ID_EVENT_HIGHLIGHT
    }

    override fun initializeViewBinding(view: View): FutureBalanceDetailHighlightItemBinding {
        return FutureBalanceDetailHighlightItemBinding.bind(view)
    }

    override fun bind(viewBinding: FutureBalanceDetailHighlightItemBinding, position: Int) {
        with(viewBinding) {
            HeapInternal.suppress_android_widget_TextView_setText(eventDate, timeOffFutureBalanceDetailUIModel.eventDate)
            HeapInternal.suppress_android_widget_TextView_setText(eventBalanceInt, timeOffFutureBalanceDetailUIModel.eventBalance)
            HeapInternal.suppress_android_widget_TextView_setText(eventTitle, timeOffFutureBalanceDetailUIModel.eventTitle)
        }
    }

    override fun getLayout(): Int {
        return R.layout.future_balance_detail_highlight_item
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because this checks for the exact class, a plain event item holding the same model is
        // never equal to this one.
        if (javaClass != other?.javaClass) return false
        val that = other as FutureBalanceHighlightEventItem
        if (timeOffFutureBalanceDetailUIModel != that.timeOffFutureBalanceDetailUIModel) return false
        return true
    }

    /**
     * The hash is tied to the model alone, so rows with equal models get equal hashes.
     */
    override fun hashCode(): Int {
        return timeOffFutureBalanceDetailUIModel.hashCode() * 31
    }
}
