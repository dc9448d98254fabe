package com.talnetor.note.core.ui.budget

import b6.a_2
import com.talnetor.note.core.repository.data.BudgetData

/**
 * Its d() supplies the type for GsonUtils.fromJson when budget replies are parsed.
 */
class BudgetTypeToken : a_2<BudgetData>() {
}
