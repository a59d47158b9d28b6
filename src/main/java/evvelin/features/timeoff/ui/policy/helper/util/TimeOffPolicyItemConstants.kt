/*
 * Holds two fixed Long ids named for parent and child items.
 */
package evvelin.features.timeoff.ui.policy.helper.util

object TimeOffPolicyItemConstants {
    const val ITEM_ID_PARENT = 1001L
    const val ITEM_ID_CHILD = 1002L
}
