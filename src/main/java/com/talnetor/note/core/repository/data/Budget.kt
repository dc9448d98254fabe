package com.talnetor.note.core.repository.data

import java.io.Serializable

/**
 * One budget row from queryBudgetUrl: the month total has an empty classify, a category budget
 * names its classify. amount is the server's text; outAmount is the month's spending filled in
 * locally from the notes.
 */
data class Budget(
    var id: Long = 0,
    var classify: String = "",
    var amount: String = "0",
    var date: String = "",
    var outAmount: Double = 0.0
) : Serializable
