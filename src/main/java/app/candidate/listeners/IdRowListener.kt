/*
 * Callbacks that report an item being added, removed, moved or selected, identified by its Long
 * id.
 */
package app.candidate.listeners

interface IdRowListener {

    fun onItemAdded(itemId: Long)

    fun onItemRemoved(itemId: Long)

    fun onItemMoved(itemId: Long)

    fun onItemSelected(itemId: Long)
}
