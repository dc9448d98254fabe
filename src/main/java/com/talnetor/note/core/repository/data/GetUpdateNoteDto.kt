package com.talnetor.note.core.repository.data

import com.talnetor.note.core.bean.NoteDto

/**
 * Reply of fetchSimpleNotesUrl: the notes changed after last_time and the server's current time.
 */
class GetUpdateNoteDto {
    private var notes: List<NoteDto>? = null
    private var currTime: Long = 0

    fun getNotes(): List<NoteDto> = notes ?: emptyList()

    fun getCurrTime(): Long = currTime
}
