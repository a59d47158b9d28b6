/*
 * Holds seventeen ComplexField values, one per named area, in a single immutable data class whose
 * generated equals, hashCode and copy cover every field.
 */
package com.ralrolor.evvelin.hris.viewModel

import androidx.annotation.Keep

@Keep
data class ComplexFields(
    val bonus_info: ComplexField,
    val banking_info: ComplexField,
    val compensation_details: ComplexField,
    val government_documents: ComplexField,
    val honors: ComplexField,
    val awards: ComplexField,
    val stocks_info: ComplexField,
    val certificates: ComplexField,
    val qualifications: ComplexField,
    val positions: ComplexField,
    val dependents_info: ComplexField,
    val background_verification_details: ComplexField,
    val visas: ComplexField,
    val emergency_contact_info: ComplexField,
    val licenses: ComplexField,
    val address: ComplexField,
    val communication_address: ComplexField
)
