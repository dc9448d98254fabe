package com.talnetor.note.core.repository.data

import java.io.Serializable

/**
 * A month's budgets: total (the month budget, null when none is set) and the per-category ones.
 */
data class BudgetData(
    var total: Budget? = null,
    var classify: MutableList<Budget>? = null
) : Serializable
