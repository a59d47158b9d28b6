package com.ralrolor.evvelin.timeoff.model

import androidx.annotation.Keep
import ij.b_2

@Keep
data class UserGroup(
    @b_2("id")
    val id: String,
    @b_2("name")
    val name: String,
    @b_2("owner_id")
    val owner_id: String,
    @b_2("deleted")
    val deleted: Boolean,
    @b_2("user_ids")
    val user_ids: String
)
