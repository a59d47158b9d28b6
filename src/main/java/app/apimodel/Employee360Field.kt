/*
 * Pairs a display label with a flag telling whether the field is not deleted.
 */
package app.apimodel

data class Employee360Field(val label: String, val notDeleted: Boolean)
