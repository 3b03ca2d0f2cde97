/*
 * Shows a web page inside a WebView with JavaScript bridges, session cookies and an auth header,
 * and sends some links outside the WebView. The target URL comes in through the newInstance
 * arguments, is kept across recreation through the saved state bundle, and is loaded in
 * onViewCreated after the bridges and the user agent are set. The injected loggerService,
 * oAuthTokenProvider, webViewCookieHelper and cookies must be assigned before onViewCreated runs,
 * because setup reads all of them. A nested WebViewClient decides which navigations stay inside.
 * One of two chrome clients is chosen by URL: one reloads once on console errors, the other
 * handles file upload, which onActivityResult completes.
 */
package com.ellaro.rosie.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.annotation.RequiresApi
import com.ellaro.rosie.activity.IntentHelper
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.networking.WebViewCookieHelper
import com.ellaro.rosie.data.util.DataUtil
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.lib.databinding.FaqSectionFragmentBinding
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.referrals.ReferralsWebAppInterface
import com.ellaro.rosie.shared.util.NetworkUtil
import com.ellaro.rosie.ui.ToastManager
import com.ellaro.rosie.util.ProgressUtil
import io.branch.referral.Branch
import okhttp3.Cookie
import timber.log.Timber

class WebViewFragment : BaseFragment() {

    /**
     * Page to load. Setup dereferences it with !!, so the arguments or the saved bundle must hold
     * the URL key.
     */
    private var URL: String? = null
    /**
     * False until the first onPageFinished. While it is false, shouldOverrideUrlLoading pulls
     * navigations to outside hosts back to URL.
     */
    private var onPageFinishedCalled = false
    /**
     * Read from the arguments. When it is false, handleBack() never consumes the back press.
     */
    private var handleBack = false
    /**
     * Pending file chooser callback. FileUploadWebChromeClient sets it, and it is answered once
     * and then cleared, either in onActivityResult or when a newer chooser replaces it.
     */
    private var mUploadMessage: ValueCallback<Array<Uri>>? = null
    private lateinit var binding: FaqSectionFragmentBinding
    /**
     * Allows one automatic reload per fragment instance on a console error. It is not saved across
     * recreation.
     */
    private var reloadOnError = true
    lateinit var loggerService: LoggerService

    lateinit var oAuthTokenProvider: OAuthTokenProvider

    lateinit var webViewCookieHelper: WebViewCookieHelper

    /**
     * Session cookie list handed to updateSessionCookies, then scanned for an Authorization cookie
     * to decide whether to log.
     */
    lateinit var cookies: MutableList<Cookie>

    private val socialMediaArray = arrayOf(
        "facebook.com",
        "youtube.com",
        "instagram.com",
        "twitter.com",
        "linkedin.com"
    )

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            handleBack = args.getBoolean("handleBack")
        }

        // Saved state takes priority over arguments, so a recreated fragment reloads the URL it
        // stored. With neither present, requireArguments throws.
        URL =
            if (savedInstanceState != null) savedInstanceState.getString("URL") else requireArguments().getString("URL")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("URL", URL)

        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FaqSectionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Returns false when the WebView took the back press by going back a page. Returns true when
     * the caller should handle it, which happens whenever handleBack is false or there is no
     * history.
     */
    fun handleBack(): Boolean {
        if (handleBack && binding.faqSectionFragmentWebview.canGoBack()) {
            binding.faqSectionFragmentWebview.goBack()
            return false
        }

        return true
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Exposed to page scripts as ellaRoBridge. call("optout") stores true under the flag in
        // the "cookies" preferences and disables Branch tracking. call("optin") stores false and
        // re-enables tracking. Any other string is ignored. Nothing happens if the fragment has no
        // activity.
        binding.faqSectionFragmentWebview.addJavascriptInterface(object {
            @JavascriptInterface
            fun call(method: String) {
                if (method == "optout") {
                    activity?.let {
                        it.getSharedPreferences("cookies", 0)
                            .edit()
                            .putBoolean("__ge_rmkt", true)
                            .apply()
                        Branch.getInstance().disableTracking(true)
                    }
                } else if (method == "optin") {
                    activity?.let {
                        it.getSharedPreferences("cookies", 0)
                            .edit()
                            .putBoolean("__ge_rmkt", false)
                            .apply()
                        Branch.getInstance().disableTracking(false)
                    }
                }
            }
        }, "ellaRoBridge")

        // Exposes the referrals bridge to the page's JavaScript.
        binding.faqSectionFragmentWebview.addJavascriptInterface(
            ReferralsWebAppInterface(requireActivity()),
            "__GO_REFERRALS_BRIDGE"
        )

        // The user agent is set before setup, so the first request already carries it.
        setUserAgent()
        setupWebViewAndLoadURL()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun setupWebViewAndLoadURL() {
        binding.faqSectionFragmentWebview.settings.apply {
            javaScriptEnabled = true

            // allow the WebView to use DOM storage
            domStorageEnabled = true
        }

        // following two steps are needed to allow WebView to set cookies over third party
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.faqSectionFragmentWebview, true)

        // keeps JavaScript running from file URLs from accessing content of other origins
        binding.faqSectionFragmentWebview.settings.allowUniversalAccessFromFileURLs = false
        binding.faqSectionFragmentWebview.settings.allowFileAccessFromFileURLs = false

        // Reset before loading so the off-host guard in WebViewClient applies again to this new
        // first page.
        onPageFinishedCalled = false
        setCookies()

        binding.faqSectionFragmentWebview.webViewClient = WebViewClient()

        // The travel-bonus substring check wins over the customer service match. Any other URL
        // keeps the default chrome client, with no file chooser and no reload on error.
        when {
            URL!!.contains("travel-bonus") ->
                binding.faqSectionFragmentWebview.webChromeClient = TravelBonusWebChromeClient()
            URL == getString(R.string.customer_service_url_rename) ->
                binding.faqSectionFragmentWebview.webChromeClient = FileUploadWebChromeClient()
        }

        val additionalHttpHeaders: MutableMap<String, String> = HashMap()
        // A null token leaves the map empty. The header goes only with this initial request; later
        // navigations and the guard's loadUrl go without it.
        oAuthTokenProvider.getLastAuthToken()?.let { additionalHttpHeaders["Authorization"] = it }

        // Load the URL
        Timber.d("load url %s", URL)
        binding.faqSectionFragmentWebview.loadUrl(URL!!, additionalHttpHeaders)
        // The simulated progress bar runs until onPageFinished calls stopLoading.
        ProgressUtil.simulateLoading(binding.indeterminateHorizontalProgressLibrary)
    }

    override fun onResume() {
        super.onResume()

        // When offline, a notice is shown, and dismissing it calls onResume again. The check
        // therefore repeats on each dismissal until a connection exists.
        if (!NetworkUtil.hasInternetConnection(activity)) {
            ToastManager.showNoInternetConnectionDismissListener(view) {
                onResume()
            }
        }
    }

    /**
     * Uses a substring match, so a URL with a listed domain anywhere in it counts, even inside a
     * query parameter.
     */
    private fun isSocialMediaUrl(url: String): Boolean {
        var isSocialMedia = false
        for (urlElement in socialMediaArray) {
            if (url.contains(urlElement)) {
                isSocialMedia = true
                break
            }
        }
        return isSocialMedia
    }

    private fun isTicketUrl(url: String): Boolean {
        // Both substrings are required. The infix and evaluates both sides, unlike &&.
        return url.contains("booking-api") and url.contains("/tickets")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Other request codes are ignored, and the method returns early when no chooser callback
        // is pending.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (mUploadMessage == null) return

            var uriArray: Array<Uri>? = null
            // Only the single data URI is read. A cancelled pick, a null intent or a missing data
            // string yields null, which tells the WebView that no file was chosen.
            if (intent != null && resultCode == Activity.RESULT_OK) {
                val dataString = intent.dataString
                uriArray = dataString?.let {
                    arrayOf(Uri.parse(dataString))
                }
            }
            // The callback is answered and then dropped, so the next chooser starts fresh.
            mUploadMessage!!.onReceiveValue(uriArray)
            mUploadMessage = null
        }
    }

    private fun setCookies() {
        CookieManager.getInstance().let {
            it.setAcceptThirdPartyCookies(binding.faqSectionFragmentWebview, true)
            // Runs before loadUrl, so the WebView holds the refreshed session and helper cookies
            // for this URL when the first request goes out.
            oAuthTokenProvider.updateSessionCookies(cookies)
            webViewCookieHelper.setOmioCookies(URL)
            // A list with no Authorization cookie is treated as a logged-out session and reported
            // as an error log. Loading still goes ahead.
            if (cookies.none { cookie ->
                    cookie.name == "Authorization"
                }) {
                loggerService.sendLog(
                    KibanaErrorLoggerModel(
                        KibanaErrorLoggerModel.ERROR_TYPE.WEBVIEW,
                        KibanaErrorLoggerModel.MODULE.IAM,
                        "travel bonus opened while user is logged out"
                    )
                )
            }
        }
    }

    private fun setUserAgent() {
        val versionName = DataUtil.getApplicationVersionName()
        binding.faqSectionFragmentWebview.settings.let {
            // Appends the app token and the version name to the existing agent, giving "<default
            // agent> EllaRoAndroid <versionName>".
            it.userAgentString = String.format("%s %s %s", it.userAgentString, "EllaRoAndroid", versionName)
        }
    }

    inner class WebViewClient : android.webkit.WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Timber.d("load url %s", url)
            // Any URL containing tel: opens the dialer with that URL and is kept out of the
            // WebView.
            if (url.contains("tel:")) {
                startActivity(Intent(Intent.ACTION_DIAL).setData(android.net.Uri.parse(url)))
                return true
            }

            // Before the first page finishes, a URL containing neither host substring triggers a
            // reload of URL. The method then continues to the checks below.
            if (!onPageFinishedCalled && !url.contains("ellaro") && !url.contains("omio")) {
                binding.faqSectionFragmentWebview.loadUrl(URL!!)
            }

            // Social media and ticket links open in a Chrome Custom Tab and are consumed.
            // Everything else returns false so the WebView loads it itself; for example, a link
            // containing youtube.com goes out.
            if (isSocialMediaUrl(url) || isTicketUrl(url)) {
                Timber.d("load url is ticket or social media")
                IntentHelper.openURLInChromeCustomTab(activity, url)
                return true
            }

            return false
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Marks the first load as done, which switches off the off-host guard until setup runs
            // again.
            onPageFinishedCalled = true
            binding.indeterminateHorizontalProgressLibrary.let { ProgressUtil.stopLoading(it) }
        }
    }

    inner class FileUploadWebChromeClient : WebChromeClient() {
        @SuppressLint("IntentReset")
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // A callback pending from an earlier chooser is answered with null before the new one
            // is stored.
            if (mUploadMessage != null) {
                mUploadMessage?.onReceiveValue(null)
            }

            mUploadMessage = filePathCallback

            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"

            val chooserIntent = Intent.createChooser(intent, "File Chooser")
            // The result comes back in onActivityResult under this same request code.
            startActivityForResult(chooserIntent, FILE_CHOOSER_RESULT_CODE)

            // Returning true tells the WebView that the chooser was handled and the callback will
            // be answered later.
            return true
        }
    }

    inner class TravelBonusWebChromeClient : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            // Only ERROR-level messages count. The first one reloads the page and clears
            // reloadOnError, so later errors are only passed on.
            if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                if (reloadOnError) {
                    binding.faqSectionFragmentWebview.reload()
                    reloadOnError = false
                }
            }

            return super.onConsoleMessage(consoleMessage)
        }
    }

    companion object {
        private const val FILE_CHOOSER_RESULT_CODE = 2357
        /**
         * Puts URL and handleBack into the arguments, which are the only source onCreate reads on
         * first creation. handleBack defaults to false.
         */
        fun newInstance(URL: String, handleBack: Boolean = false): WebViewFragment {
            val webViewFragment = WebViewFragment()
            val extras = Bundle()
            extras.putString("URL", URL)
            extras.putBoolean("handleBack", handleBack)
            webViewFragment.arguments = extras
            return webViewFragment
        }
    }
}
