/*
 * Defines an ARouter provider contract with a single share action that takes no arguments.
 */
package com.calbedor.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface IShareMiniProgressProvider : IProvider {

    fun share()
}
