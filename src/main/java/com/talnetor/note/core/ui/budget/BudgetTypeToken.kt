package com.talnetor.note.core.ui.budget

import com.google.gson.reflect.TypeToken
import com.talnetor.note.core.repository.data.BudgetData

/**
 * Its getType() supplies the type for GsonUtils.fromJson when budget replies are parsed.
 */
class BudgetTypeToken : TypeToken<BudgetData>() {
}
