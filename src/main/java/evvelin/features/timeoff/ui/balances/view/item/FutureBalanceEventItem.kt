/*
 * Displays one future balance event row in a Groupie list. bind copies the held model's date,
 * balance, title and credited text into the layout's views and colors the credited text. equals
 * and hashCode look only at that model, so list diffing can tell which rows changed.
 */
package evvelin.features.timeoff.ui.balances.view.item

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import com.heapanalytics.android.internal.HeapInternal
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.FutureBalanceDetailItemBinding
import evvelin.features.timeoff.ui.balances.helper.utils.FutureBalanceDetailItemConstants
import evvelin.features.timeoff.ui.balances.model.TimeOffFutureBalanceDetailUIModel

class FutureBalanceEventItem(private val timeOffFutureBalanceDetailUIModel: TimeOffFutureBalanceDetailUIModel) :
        BindableItem<FutureBalanceDetailItemBinding>() {

    /**
     * Every instance returns the same constant, so the id cannot tell two event rows apart;
     * comparing content falls to equals.
     */
    override fun getId(): Long {
        return FutureBalanceDetailItemConstants.ITEM_ID_EVENT
    }

    override fun initializeViewBinding(view: View): FutureBalanceDetailItemBinding {
        return FutureBalanceDetailItemBinding.bind(view)
    }

    /**
     * eventBalance goes into eventBalanceInt and eventCredited into eventDays. The text color also
     * comes from the model and is set right after that text.
     */
    override fun bind(viewBinding: FutureBalanceDetailItemBinding, position: Int) {
        with(viewBinding) {
            HeapInternal.suppress_android_widget_TextView_setText(eventDate, timeOffFutureBalanceDetailUIModel.eventDate)
            HeapInternal.suppress_android_widget_TextView_setText(eventBalanceInt, timeOffFutureBalanceDetailUIModel.eventBalance)
            HeapInternal.suppress_android_widget_TextView_setText(eventTitle, timeOffFutureBalanceDetailUIModel.eventTitle)
            HeapInternal.suppress_android_widget_TextView_setText(eventDays, timeOffFutureBalanceDetailUIModel.eventCredited)
            eventDays.setTextColor(timeOffFutureBalanceDetailUIModel.eventCreditedColor)
        }
    }

    override fun getLayout(): Int {
        return R.layout.future_balance_detail_item
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        val that = other as FutureBalanceEventItem
        if (timeOffFutureBalanceDetailUIModel != that.timeOffFutureBalanceDetailUIModel) return false
        return true
    }

    /**
     * Equal models give equal hashes, which keeps this consistent with equals. For example, a
     * model hash of 2 gives 62, and larger values wrap within Int.
     */
    override fun hashCode(): Int {
        return timeOffFutureBalanceDetailUIModel.hashCode() * 31
    }
}
