/*
 * Declares the fixed list id that TimeSlotsItem returns from getId.
 */
@file:JvmName("TimeSlotsItemKt")

package evvelin.features.ats.ui.editInterview.view.items

const val ITEM_ID_TIME_SLOTS = 1407L
