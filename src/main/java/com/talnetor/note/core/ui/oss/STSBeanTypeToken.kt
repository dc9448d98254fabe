package com.talnetor.note.core.ui.oss

import b6.a_2
import com.talnetor.note.core.repository.data.STSBean

/**
 * Subclassed so fromJson in OSSUtils receives STSBean as its target type.
 */
class STSBeanTypeToken : a_2<STSBean>()
