/*
 * Builds the first and last name joined by a space, so two nulls yield just " ".
 */
package evvelin.libraries.common.business.data.model.recruit

val Lead.displayNameWithoutMiddleName: String
    get() = "${firstName.orEmpty()} ${lastName.orEmpty()}"
