/*
 * Lets DiffUtil compare two snapshots of Section lists so a RecyclerView adapter can apply minimal
 * updates. DiffUtil first asks areItemsTheSame (header creation time and position), and only for
 * matching pairs asks areContentsTheSame (workspace name and position). A null list counts as
 * empty.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.data.entity.Section

class ItemDiffCallback(
    var oldList: List<Section>?,
    var newList: List<Section>?
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldWorkspaceName = oldList?.get(oldItemPosition)?.header?.workspaceName
        val newWorkspaceName = newList?.get(newItemPosition)?.header?.workspaceName
        // The nullable equals extension treats two null names as equal, so sections without
        // headers match when their positions agree.
        return oldWorkspaceName.equals(newWorkspaceName, ignoreCase = false) &&
                oldList?.get(oldItemPosition)?.position == newList?.get(newItemPosition)?.position
    }

    override fun getOldListSize(): Int {
        return oldList?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newList?.size ?: 0
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList?.get(oldItemPosition)?.header?.createdAt ==
            newList?.get(newItemPosition)?.header?.createdAt &&
                oldList?.get(oldItemPosition)?.position == newList?.get(newItemPosition)?.position
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        // Returning the default null payload makes changed items rebind fully.
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }
}
