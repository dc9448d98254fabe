/*
 * Value item pairing a classify name with an amount. Equality and hash use both fields, so two
 * items match only when name and amount are both equal; it is Serializable for Java serialization.
 */
package com.talnetor.note.core.ui.budget.bean

import java.io.Serializable

/**
 * 添加分类item
 *
 */
class AddClassify(val name: String, val amount: Double) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddClassify) return false

        if (name != other.name) return false
        if (amount != other.amount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + amount.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddClassify(name=$name, amount=$amount)"
    }


}
