/*
 * Shows the interview room field in one of two modes chosen by isMeetingRoomsAvailable: a
 * read-only field whose tap runs onClickItem, or a free-text field. In free-text mode, edits
 * reported to onTextChanged are stored in roomName and passed to onRoomTextChanges. Each bind
 * writes roomName back into the field, so the latest text survives a rebind.
 */
package evvelin.features.ats.ui.editInterview.view.items

import android.view.MotionEvent
import android.view.View
import evvelin.features.ats.R
import evvelin.features.ats.databinding.ItemInterviewEditRoomsBinding
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.BaseTextFieldItem

private const val ITEM_ID_ROOMS = 1412L

class InterviewRoomsItem(
    initialRoomName: String,
    private val isMeetingRoomsAvailable: Boolean,
    private val onClickItem: () -> Unit,
    private val onRoomTextChanges: (String) -> Unit,
) : BaseTextFieldItem<ItemInterviewEditRoomsBinding>() {

    override fun getLayout(): Int = R.layout.item_interview_edit_rooms

    override fun getId(): Long = ITEM_ID_ROOMS

    /**
     * Starts as initialRoomName and is overwritten on every onTextChanged call.
     */
    var roomName: String = initialRoomName

    // Keeps the parent from intercepting touches on the field until the finger is lifted
    private val onTouchListener = View.OnTouchListener { v, event ->
        v.parent.requestDisallowInterceptTouchEvent(true)
        // ACTION_MASK strips the pointer-index bits, so only the action itself is compared;
        // returning false still lets the field handle the touch.
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            v.parent.requestDisallowInterceptTouchEvent(false)
        }
        false
    }

    override fun bind(viewBinding: ItemInterviewEditRoomsBinding, position: Int) {
        with(viewBinding) {
            // The text and cursor are set while the watcher is removed, and only the free-text
            // branch attaches it again.
            removeTextWatcher(tietType)
            tietType.setText(roomName)
            tietType.setSelection(roomName.length)
            if (isMeetingRoomsAvailable) {
                // The field cannot take focus by touch and shows no cursor, so a tap only reaches
                // the click listener.
                tietType.isFocusableInTouchMode = false
                tietType.isCursorVisible = false
                tietType.setOnClickListener { onClickItem() }
            } else {
                // Resource id 0 clears the end icon in free-text mode.
                tilType.setEndIconDrawable(0)
                attachTextWatcher(tietType)
                tietType.setOnTouchListener(onTouchListener)
            }
        }
    }

    override fun onTextChanged(text: String) {
        roomName = text
        onRoomTextChanges(text)
    }

    override fun initializeViewBinding(view: View): ItemInterviewEditRoomsBinding =
        ItemInterviewEditRoomsBinding.bind(view)

    /**
     * Only roomName and the mode are compared and the callbacks are ignored; because roomName
     * changes while typing, equals and hashCode change with it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as InterviewRoomsItem
        if (roomName != other.roomName) return false
        if (isMeetingRoomsAvailable != other.isMeetingRoomsAvailable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = roomName.hashCode()
        result = 31 * result + isMeetingRoomsAvailable.hashCode()
        return result
    }
}
