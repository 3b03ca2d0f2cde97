/*
 * Shows a web page with a titled toolbar. createIntent packs the title, URL and handle-back flag
 * into extras. onCreate reads them, sets up the toolbar and places a WebViewFragment for the URL
 * in the container. A back press goes to the fragment first, while the toolbar icon closes the
 * screen directly. The screen slides in from and out to the right.
 */
package com.ellaro.rosie.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.fragment.WebViewFragment
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.lib.databinding.FragmentContainerBinding

/**
 * Activity that renders [WebViewFragment]
 */
@SuppressLint("SetJavaScriptEnabled")
open class WebViewActivity : BaseActivity() {

    companion object {

        const val PARAM_TITLE = "PARAM_TITLE"
        const val PARAM_URL = "PARAM_URL"
        const val PARAM_HANDLE_BACK = "PARAM_HANDLE_BACK"

        fun createIntent(
            context: Context, title: String,
            url: String, handleBack: Boolean = false
        ): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(PARAM_TITLE, title)
            intent.putExtra(PARAM_URL, url)
            intent.putExtra(PARAM_HANDLE_BACK, handleBack)
            return intent
        }

    }

    internal var title: String? = null
    internal var URL: String? = null

    private lateinit var binding: FragmentContainerBinding

    private lateinit var fragment: WebViewFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = intent.getStringExtra(PARAM_TITLE)
        URL = intent.getStringExtra(PARAM_URL)

        initTitle()

        // URL!! throws when the intent has no PARAM_URL extra, so the activity must be started
        // with an intent carrying it, as createIntent builds.
        fragment = WebViewFragment.newInstance(
            URL!!, intent.getBooleanExtra(
                PARAM_HANDLE_BACK, false
            )
        )
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment)
                .commit()

        overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim)
    }

    override fun onBackPressed() {
        // On a false return the activity stays open and the press is left to the fragment.
        if (fragment.handleBack()) {
            closeWebViewScreen()
        }
    }

    private fun initTitle() {
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.title = title
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbar.setNavigationOnClickListener { closeWebViewScreen() }
    }

    private fun closeWebViewScreen() {
        // Calls the superclass back handling directly, skipping the override above, so the
        // fragment is not asked again.
        super.onBackPressed()
        // Override the exit transition and dismiss the activity
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_right)
    }
}
