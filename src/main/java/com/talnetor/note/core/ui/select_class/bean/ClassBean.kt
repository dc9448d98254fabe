/*
 * One named class whose childClass list nests sub-classes, forming a tree.
 */
package com.talnetor.note.core.ui.select_class.bean

import java.io.Serializable

data class ClassBean(var name: String = "", var childClass: MutableList<ClassBean> = mutableListOf()):Serializable {

}
