package evvelin.libraries.common.business.data.model.recruit

/**
 * Joins first and last name with a single space and leaves out any middle name.
 */
fun Lead.getDisplayNameWithoutMiddleName(): String = "$firstName $lastName"
