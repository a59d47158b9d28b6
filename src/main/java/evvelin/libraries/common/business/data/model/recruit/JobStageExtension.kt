/*
 * Reports a stage as mobile-supported unless its category is Offer or Hire.
 */
package evvelin.libraries.common.business.data.model.recruit

fun JobStage.isSupportedInMobile(): Boolean {
    val excludedCategories = listOf(JobStage.Category.OFFER, JobStage.Category.HIRE)
    return !excludedCategories.contains(getCategoryEnum())
}
