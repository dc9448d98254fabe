package contract

import android.content.Context
import android.content.Intent

abstract class ResultContract<I, O> {
    abstract fun createIntent(context: Context, input: I): Intent

    @Suppress("UNUSED_PARAMETER")
    open fun getSynchronousResult(context: Context, input: I): ResultValue<O>? {
        return null
    }

    /**
     * Converts the result code and intent into [O].
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Synchronous result
     */
    class ResultValue<T>(val value: T)
}
