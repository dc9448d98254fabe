/*
 * A serializable note record whose twelve fields are all nullable and default to null, so any
 * subset can be supplied; toString prints every field under its short name.
 */
package com.talnetor.note.core.bean

import java.io.Serializable

data class NoteDto (
    val st: Int? = null,
    val am: Float? = null,
    val co: String? = null,
    val cl: String? = null,
    val ms: String? = null,
    val p3: String? = null,
    val p4: String? = null,
    val p5: Int? = null,
    val u: String? = null,
    val lt: Long? = null,
    val tl: Long? = null,
    val ty: Int? = null
) : Serializable {
    override fun toString(): String {
        return "NoteDto(st=$st, am=$am, co=$co, cl=$cl, ms=$ms, p3=$p3, p4=$p4, p5=$p5, u=$u, lt=$lt, tl=$tl, ty=$ty)"
    }
}
