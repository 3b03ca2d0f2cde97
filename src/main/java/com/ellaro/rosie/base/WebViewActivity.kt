/*
 * Shows a web page under a toolbar. Callers build the launch intent with createIntent, and
 * onCreate reads the link and title extras back, sets up the toolbar and loads the link into the
 * layout's web view. Both the toolbar navigation icon and the home menu item go back through the
 * superclass back handling. A missing or empty link is only logged, and nothing is loaded.
 */
package com.ellaro.rosie.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.ellaro.rosie.ui.R
import com.ellaro.rosie.ui.databinding.ActivityLayoutWebviewBinding

import timber.log.Timber

class WebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLayoutWebviewBinding
    private var link: String? = null
    private var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLayoutWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        link = intent.getStringExtra(EXTRA_LINK)
        // Falls back to an empty string, so the toolbar title is never null.
        title = intent.getStringExtra(EXTRA_TITLE) ?: ""

        // Needs binding inflated and title read first, because initTitle uses both.
        initTitle()
        // takeIf yields null for a null or empty link, which routes control to the logging branch.
        link.takeIf { it.isNullOrEmpty().not() }?.let {
            binding.webviewLayout.loadUrl(it)
        } ?: run { Timber.e("Trying to open in-app browser with url:  $link") }
    }

    private fun initTitle() {
        setSupportActionBar(binding.toolbarLayout)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(title ?: "")
        binding.toolbarLayout.setNavigationIcon(R.drawable.ic_back)
        binding.toolbarLayout.setNavigationOnClickListener { super.onBackPressed() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            super.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        private const val EXTRA_LINK = "EXTRA_LINK"
        private const val EXTRA_TITLE = "EXTRA_TITLE"

        /**
         * A null title is stored as "", and the extra keys are private, so this builder is the way
         * to make an intent onCreate can read.
         */
        fun createIntent(context: Context, link: String, title: String?): Intent {
            return Intent(context, WebViewActivity::class.java)
                .putExtra(EXTRA_LINK, link)
                .putExtra(EXTRA_TITLE, title ?: "")
        }
    }

}
