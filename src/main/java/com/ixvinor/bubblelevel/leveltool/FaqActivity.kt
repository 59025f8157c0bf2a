package com.ixvinor.bubblelevel.leveltool

import android.os.Bundle

/** Frequently asked questions with their answers. */
class FaqActivity : PageActivity(R.string.home_faq) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq)
    }
}
