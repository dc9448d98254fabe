package storage

import com.talnetor.note.core.bean.NoteDto
import com.talnetor.note.core.bean.TNote
import com.talnetor.note.core.utils.UserCache

/**
 * Converts notes to and from the short-named NoteDto the sync endpoints carry (st status, am amount,
 * co account, cl classify, ms message, p3/p4/p5 params, u uuid, lt last change time, tl time,
 * ty type).
 */
object NoteConverter {

    @JvmStatic
    fun toNoteDtos(notes: List<TNote>): List<NoteDto> = notes.map {
        NoteDto(
            st = it.status, am = it.amount, co = it.count, cl = it.classify, ms = it.msg,
            p3 = it.param3, p4 = it.param4, p5 = it.param5, u = it.uuid,
            lt = it.lastTimeLong, tl = it.timeLong, ty = it.type
        )
    }

    /** Notes fetched from the server belong to the current ledger. */
    @JvmStatic
    fun toTNotes(dtos: List<NoteDto>): MutableList<TNote> = dtos.mapTo(ArrayList()) { dto ->
        TNote().apply {
            dto.u?.let { uuid = it }
            status = dto.st ?: 1
            amount = dto.am ?: 0f
            count = dto.co ?: ""
            classify = dto.cl ?: ""
            msg = dto.ms ?: ""
            param3 = dto.p3 ?: ""
            param4 = dto.p4 ?: ""
            param5 = dto.p5 ?: 0
            type = dto.ty ?: -1
            dto.tl?.let { timeLong = it }
            dto.lt?.let { lastTimeLong = it }
            setUserId(UserCache.getChildUserId())
        }
    }
}
