/*
 * Data class pairing a name with a serial number; equality covers both.
 */
package com.talnetor.note.core.ui.auto.bean

data class NodeInformationBean(
    var name: String,
    var serialNumber: Int,
)
