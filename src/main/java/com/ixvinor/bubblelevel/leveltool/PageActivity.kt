package com.ixvinor.bubblelevel.leveltool

import android.os.Bundle

import state.AppState
import ui.BaseActivity

/**
 * A screen opened from the home settings sheet: the saved language and theme, its title in the
 * action bar and an Up arrow that closes it (as Back does).
 */
abstract class PageActivity(private val titleRes: Int) : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppState.setupActivity(this)
        setTitle(titleRes)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
