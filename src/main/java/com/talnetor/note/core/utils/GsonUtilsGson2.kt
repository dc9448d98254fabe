/*
 * A Function0 whose every invoke call builds and returns a new default Gson instance.
 */
package com.talnetor.note.core.utils

import com.google.gson.Gson

internal object GsonUtilsGson2 :  Function0<Gson> {
    override fun invoke(): Gson {
        return Gson()
    }
}
