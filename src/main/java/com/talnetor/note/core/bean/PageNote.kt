/*
 * Bundles a list of TNote entries with three amount totals into one serializable value.
 */
package com.talnetor.note.core.bean

import java.io.Serializable

data class PageNote(
        val data: List<TNote>,
        val inAmount: Double,
        val outAmount: Double,
        val totalAmount: Double
) : Serializable {

    override fun toString(): String {
        return "PageNote(data=$data, inAmount=$inAmount, outAmount=$outAmount, totalAmount=$totalAmount)"
    }

}
