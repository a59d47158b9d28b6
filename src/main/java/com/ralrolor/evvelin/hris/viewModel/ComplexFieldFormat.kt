/*
 * Wraps a single ComplexFields value, and @Keep retains it during shrinking.
 */
package com.ralrolor.evvelin.hris.viewModel

import androidx.annotation.Keep

@Keep
data class ComplexFieldFormat(val complexFields: ComplexFields)
