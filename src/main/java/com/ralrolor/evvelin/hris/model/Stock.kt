/*
 * Holds one stock grant record as an immutable data class. Prices, unit counts, dates and vesting
 * terms are all kept as raw strings, not parsed numbers or dates.
 */
package com.ralrolor.evvelin.hris.model

import androidx.annotation.Keep

@Keep
data class Stock(
        val can_manager_see: Boolean ?= null,
        val confidential_notes: String ?= null,
        val currency: String ?= null,
        val custom_vesting_notes: String ?= null,
        val deleted: Boolean ?= null,
        val description: String ?= null,
        val effective_date: String ?= null,
        val exercise_price: String ?= null,
        val exercise_price_discount: String ?= null,
        val expiration_date: String ?= null,
        val grant_date: String ?= null,
        val grant_number: String ?= null,
        val grant_reason: GrantReason?,
        val grant_reason_id: String ?= null,
        val grant_type: GrantType?,
        val grant_type_id: String ?= null,
        val id: String ?= null,
        val pay_rate_id: String ?= null,
        val total_stock_units: String ?= null,
        val updated_at: String ?= null,
        val user_id: String ?= null,
        val value_per_share: String ?= null,
        val vesting_period: String ?= null,
        val vesting_rate: String ?= null,
        val vesting_schedule: String ?= null,
        val vesting_type: String ?= null,
        val with_in_range: Boolean ?= null
)
