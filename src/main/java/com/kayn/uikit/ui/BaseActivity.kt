package com.kayn.uikit.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.LanguagePrefs
import unnamed.LocaleUtils

/**
 * Creates the screen in the stored language, sets setLayoutRes() as its content, then calls
 * initView() and initData() in that order.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        LocaleUtils.setLocale(this, LanguagePrefs.getLanguage(this))
        super.onCreate(savedInstanceState)
        setContentView(setLayoutRes())
        initView()
        initData()
    }

    abstract fun setLayoutRes(): Int

    abstract fun initView()

    abstract fun initData()
}
