/*
 * Hosts one BcWebFragment in the fragment container, built from the launching intent's extras, and
 * lets it handle key presses before the activity does.
 */
package com.cyvera.store.utils.alibc

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import res.R

class BcWebActivity : AppCompatActivity() {

    private fun init() {
        setContentView(R.layout.activity_bc_web)
        showFragment()
    }

    private fun showFragment() {
        ensureFragment()
    }

    /**
     * Looking the fragment up by tag reuses one restored after recreation instead of adding a
     * second. A new fragment is added, a hidden one is shown, and any other is returned untouched.
     */
    private fun ensureFragment(): Fragment {
        var webFragment = supportFragmentManager.findFragmentByTag("BcWebFragment")
        if (webFragment == null) {
            webFragment = BcWebFragment()
            webFragment.arguments = intent?.extras ?: Bundle()
        }
        val transaction: FragmentTransaction
        if (!webFragment.isAdded) {
            transaction = supportFragmentManager.beginTransaction().add(R.id.fragment_container, webFragment, "BcWebFragment")
        } else if (webFragment.isHidden) {
            transaction = supportFragmentManager.beginTransaction().show(webFragment)
        } else {
            return webFragment
        }
        transaction.commit()
        return webFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The cast assumes the tag only holds a BcWebFragment; keys it does not consume fall
        // through to the default handling.
        val fragment = ensureFragment() as BcWebFragment
        return fragment.handleBack(keyCode, event) || super.onKeyDown(keyCode, event)
    }
}
