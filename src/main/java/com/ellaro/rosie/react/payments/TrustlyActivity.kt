/*
 * Shows a Trustly web view full-screen for the URL in the "EXTRA_URL" extra. It finishes with
 * RESULT_OK on success and RESULT_CANCELED on error, abort or back press;
 * TrustlyInterceptorHelper's result callback turns that code into a bridge event.
 */
package com.ellaro.rosie.react.payments

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.ellaro.rosie.ui.databinding.ActivityLayoutWebviewBinding
import com.ellaro.rosie.ui.extensions.setShown
import com.trustlyAndroidLibrary.TrustlyWebView

class TrustlyActivity : AppCompatActivity() {
  private lateinit var binding: ActivityLayoutWebviewBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityLayoutWebviewBinding.inflate(layoutInflater)
    binding.toolbarLayout.setShown(false)
    setContentView(binding.root)

    // The !! throws if the extra is absent; TrustlyInterceptorHelper always supplies it, though
    // possibly as an empty string.
    val trustlyWebView =
        TrustlyWebView(
            this,
            intent.getStringExtra("EXTRA_URL")!!,
        )
    binding.webviewLayout.addView(trustlyWebView)

    trustlyWebView.successHandler = {
      finish(RESULT_OK)
    }
    trustlyWebView.errorHandler = {
      finish(RESULT_CANCELED)
    }
    trustlyWebView.abortHandler = {
      finish(RESULT_CANCELED)
    }
  }

  override fun onBackPressed() {
    finish(RESULT_CANCELED)
  }

  /**
   * The result is set before finishing so that the launching activity receives it.
   */
  private fun finish(result: Int) {
    setResult(result)
    super.finish()
  }
}
