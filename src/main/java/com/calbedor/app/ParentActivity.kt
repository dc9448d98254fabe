/*
 * Declares an open, empty AppCompatActivity subclass that BaseActivity extends.
 */
package com.calbedor.app

import androidx.appcompat.app.AppCompatActivity

open class ParentActivity : AppCompatActivity()
