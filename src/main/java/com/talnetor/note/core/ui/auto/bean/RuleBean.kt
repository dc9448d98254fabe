/*
 * Serializable rule data: keyWords starts as an empty mutable list; every other field starts null.
 */
package com.talnetor.note.core.ui.auto.bean

import java.io.Serializable

data class RuleBean(
    var name: String? = null,
    /** 关键字 **/
    var keyWords: MutableList<String> = mutableListOf(),
    var regex: String? = null,
    var priority: Int? = null,
    var ruleType: Int? = null,
) : Serializable
