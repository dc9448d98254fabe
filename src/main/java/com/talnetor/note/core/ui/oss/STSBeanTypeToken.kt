/*
 * Gives Gson the STSBean type so requestSTS can parse the response data.
 */
package com.talnetor.note.core.ui.oss

import com.google.gson.reflect.TypeToken
import com.talnetor.note.core.repository.data.STSBean

class STSBeanTypeToken : TypeToken<STSBean>()
