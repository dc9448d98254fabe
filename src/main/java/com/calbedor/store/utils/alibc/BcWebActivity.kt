/*
 * Activity that shows web content through a single BcWebFragment. It sets the layout, then finds
 * the fragment by its tag or creates it. The intent extras are passed to the fragment as its
 * arguments. Back-key presses go through the fragment before the default handling.
 * onCreateFragment is used both at startup and on every key press, so it must stay safe to call
 * repeatedly.
 */
package com.calbedor.store.utils.alibc

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zenraria.store.R

class BcWebActivity:AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        setContentView(R.layout.activity_mini_program)
        initFragment()
    }

    private fun initFragment() {
        onCreateFragment()
    }

    private fun onCreateFragment(): Fragment {
        var findFragmentByTag = supportFragmentManager.findFragmentByTag("BcWebFragment")
        if (findFragmentByTag == null) {
            findFragmentByTag = BcWebFragment().also {
                // The fragment reads its "url" and "enableCapsule" values from these extras. An
                // empty Bundle is used when the intent has none.
                it.arguments = intent?.extras ?: Bundle()
            }
        }
        // The isAdded check keeps repeated calls from adding a second copy under the same tag. An
        // instance that is already added but hidden is shown again instead.
        if (!findFragmentByTag.isAdded) {
            supportFragmentManager
                    .beginTransaction()
                    .add(
                            com.calbedor.mini.R.id.container,
                            findFragmentByTag,
                            "BcWebFragment"
                    )
                    .commit()
        } else if (findFragmentByTag.isHidden) {
            supportFragmentManager.beginTransaction().show(findFragmentByTag).commit()
        }
        return findFragmentByTag
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Looks up the live fragment by tag. It can also add one, since onCreateFragment creates
        // it when none is found.
        val miniProgramFragment = onCreateFragment() as BcWebFragment
        // A true result means the fragment consumed the key, so the default handling is skipped.
        if (miniProgramFragment.onKeyDown(keyCode, event)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
