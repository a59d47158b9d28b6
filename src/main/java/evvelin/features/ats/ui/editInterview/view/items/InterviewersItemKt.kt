/*
 * Declares the fixed list id that InterviewersItem returns from getId.
 */
@file:JvmName("InterviewersItemKt")

package evvelin.features.ats.ui.editInterview.view.items

const val ITEM_ID_NOTIFY = 1405L
