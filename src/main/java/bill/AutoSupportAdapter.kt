/*
 * Binds each AutoSupportApp to a TitleDescriptionSettingView row that shows its name, description
 * and on/off state. Each toggle writes the new state into the item in the adapter's list and into
 * Prefs under the item's key, so a rebind of the row and a later read of that key agree.
 */
package bill

import app.storage.Prefs
import android.widget.CompoundButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnetor.note.core.ui.auto.bean.AutoSupportApp
import com.talnetor.note.core.ui.auto.widget.CheckedChangeCallback
import com.talnetor.note.core.ui.auto.widget.TitleDescriptionSettingView
import app.res.LayoutIds
import app.res.ViewIds

class AutoSupportAdapter : BaseQuickAdapter<AutoSupportApp, BaseViewHolder>(LayoutIds.autoSupportAppItem) {
    override fun convert(helper: BaseViewHolder, item: AutoSupportApp) {
        val view = helper.getView<TitleDescriptionSettingView>(ViewIds.settingView)
        view.setDescription(item.description)
        view.setTitle(item.name)
        view.setOpen(item.isOpen)
        // The callback captures this bind's item, so a toggle writes to the item the row shows at
        // that moment.
        view.setTitleDescriptionSettingViewListener(object : CheckedChangeCallback {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                item.isOpen = isChecked
                Prefs.putBoolean(item.key, isChecked)
            }
        })
    }
}
