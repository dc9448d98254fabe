/*
 * Serializable rule that ties a keyword, regex and filter keyword to a category with a priority.
 * Every field defaults to empty text, except priority, which defaults to 1.
 */
package com.talnetor.note.core.ui.auto.bean

import java.io.Serializable

class ClassifyRule(
    var keyword: String = "",
    var regex: String = "",
    var filterKeyword: String = "",

    val category: String = "",
    val priority: Int = 1,
) : Serializable {

    /**
     * All five fields count, including the mutable keyword, regex and filterKeyword, so editing
     * one changes equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClassifyRule) return false

        if (keyword != other.keyword) return false
        if (regex != other.regex) return false
        if (filterKeyword != other.filterKeyword) return false
        if (category != other.category) return false
        if (priority != other.priority) return false

        return true
    }

    /**
     * Same fields as equals; an Int's hashCode is its own value, so priority 1 adds 1.
     */
    override fun hashCode(): Int {
        var result = keyword.hashCode()
        result = 31 * result + regex.hashCode()
        result = 31 * result + filterKeyword.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + priority.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClassifyRule(keyword=$keyword, regex=$regex, filterKeyword=$filterKeyword, category=$category, priority=$priority)"
    }
}
