/*
 * Holds one accounting entry being edited (amount, text, time, category and remark) in mutable
 * live values that only this class writes, and exposes read-only LiveData views of them. Every
 * update goes through postValue, so callers may be on any thread and observers receive the values
 * later on the main thread.
 */
package accounting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AccountingViewModel : ViewModel(){
    private val amount = MutableLiveData(0.0)
    private val text = MutableLiveData("")
    /**
     * The time starts as the moment the view model is created, in milliseconds since the epoch.
     */
    private val time = MutableLiveData(System.currentTimeMillis())
    private val category = MutableLiveData("")
    private val remark = MutableLiveData("")

    private val amountData: LiveData<Double> = amount
    private val textData: LiveData<String> = text
    private val timeData: LiveData<Long> = time
    private val categoryData: LiveData<String> = category
    private val remarkData: LiveData<String> = remark

    fun getText(): LiveData<String>{
        return textData
    }

    fun getAmount(): LiveData<Double>{
        return amountData
    }

    fun getRemark(): LiveData<String>{
        return remarkData
    }

    fun getCategory(): LiveData<String> {
        return categoryData
    }

    fun getTime(): LiveData<Long> {
        return timeData
    }

    /**
     * The two values are posted separately, so an observer may see the new amount before the new
     * text.
     */
    fun updateAmountAndText(amount: Double, text: String) {
        this.amount.postValue(amount)
        this.text.postValue(text)
    }

    /**
     * Remark comes first, then category, and both are posted without a null check.
     */
    fun updateCategoryAndRemark(remark: String?, category: String?){
        this.remark.postValue(remark)
        this.category.postValue(category)
    }

    fun updateTime(time: Long){
        this.time.postValue(time)
    }
}
