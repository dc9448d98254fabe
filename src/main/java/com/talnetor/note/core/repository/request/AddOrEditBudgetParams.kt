/*
 * Serializable budget request holding a user id plus date, classify and amount strings.
 */
package com.talnetor.note.core.repository.request

import java.io.Serializable

data class AddOrEditBudgetParams(
    val user_id: Long,
    val date: String,
    val classify: String,
    val amount: String,
) : Serializable
