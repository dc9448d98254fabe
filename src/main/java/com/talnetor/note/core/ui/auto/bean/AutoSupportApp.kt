/*
 * Serializable value for an app entry: name, description, key and an on/off flag, compared field
 * by field with matching equals and hashCode.
 */
package com.talnetor.note.core.ui.auto.bean

import java.io.Serializable

class AutoSupportApp(
    val name: String,
    val description: String,
    val key: String,
    /** 是否开启 **/
    var isOpen: Boolean
) : Serializable {

    /**
     * Equality includes the mutable isOpen, so the same app in opposite states compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoSupportApp) return false

        if (name != other.name) return false
        if (description != other.description) return false
        if (key != other.key) return false
        return isOpen == other.isOpen
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + key.hashCode()
        // The flag adds 1 or 0, so toggling isOpen changes the hash.
        result = 31 * result + (if (isOpen) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "AutoSupportApp(name=$name, description=$description, key=$key, isOpen=$isOpen)"
    }
}
