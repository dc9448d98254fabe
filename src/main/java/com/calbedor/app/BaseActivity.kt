/*
 * Calls five empty, overridable setup hooks in a fixed order right after the base onCreate, so
 * subclasses override only the steps they need.
 */
package com.calbedor.app

import android.os.Bundle

open class BaseActivity : ParentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFirst()
        initView()
        initListener()
        initData()
        initOther()
    }

    open fun initFirst() {
    }

    open fun initView() {
    }

    open fun initListener() {
    }

    open fun initData() {
    }

    open fun initOther() {
    }

}
