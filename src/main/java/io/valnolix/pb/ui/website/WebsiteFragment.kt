/*
 * Runs a single WebView browsing screen that turns search-bar text into a page load, tracks
 * progress in a loading bar and the bar's domain text, and saves the current tab's URL and
 * screenshot through the activity-scoped view model. initView sets up and wipes WebView storage,
 * then installs the chrome and view clients. initListeners wires the bar, buttons and touch
 * handling, and initSubscribers loads the URL the current tab holds and shows the tab count.
 * currentUrl is the shared state: progress callbacks write it, while the focus listener and
 * updateTab read it. Full-screen video works by moving the page's custom view onto the window
 * decor and switching window flags, then undoing those changes on hide.
 */
package io.valnolix.pb.ui.website

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.AndroidEntryPoint
import io.valnolix.pb.R
import io.valnolix.pb.core.extentions.applyInsets
import io.valnolix.pb.core.extentions.extractDomain
import io.valnolix.pb.core.extentions.loadFavicon
import io.valnolix.pb.core.extentions.vibrate
import io.valnolix.pb.core.utils.CroxyProxyUtils
import io.valnolix.pb.data.local.SharedPreferences
import io.valnolix.pb.databinding.FragmentWebsiteBinding
import java.io.ByteArrayInputStream
import java.net.URLEncoder
import java.util.regex.Pattern
import javax.inject.Inject

@AndroidEntryPoint
class WebsiteFragment : Hilt_WebsiteFragment<FragmentWebsiteBinding, WebsiteViewModel>() {
    /**
     * Assigned in initView; the back callback, listeners, loadPage and updateTab all dereference
     * it, so initView must run before any of them.
     */
    lateinit var webView: WebView
    /**
     * Scoped to the activity, so tab changes made by other fragments of the same activity reach
     * this screen through the same instance.
     */
    private val viewModel: WebsiteViewModel by activityViewModels()
    /**
     * Full URL of the page last reported by onProgressChanged; stays empty until the first
     * progress callback carries a URL.
     */
    var currentUrl: String = ""
    /**
     * Created disabled and switched on in onPageFinished only when the WebView has history, so
     * otherwise back presses go to the dispatcher's other handlers.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            vibrate(context)
            webView.goBack()
        }
    }

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun inflateViewBinding(): FragmentWebsiteBinding {
        return FragmentWebsiteBinding.inflate(layoutInflater)
    }

    @SuppressLint("UseKtx", "SetJavaScriptEnabled")
    override fun initView() = with(_binding!!) {
        webView = wvSite

        val webSettings = webView.settings
        webSettings.apply {
            allowFileAccess = true
            allowContentAccess = true
            javaScriptEnabled = true
            domStorageEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            useWideViewPort = true
            loadWithOverviewMode = true
            loadsImagesAutomatically = true
            setSupportZoom(true)
            // Cached resources are used even when stale, but the cache is cleared just below, so
            // only resources cached after this point are reused.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }

        // Runs on every view creation: storage, cache, form data, history, SSL choices and cookies
        // are all removed, then flush writes the cookie removal to disk.
        WebStorage.getInstance().deleteAllData()
        webView.clearCache(true)
        webView.clearFormData()
        webView.clearHistory()
        webView.clearSslPreferences()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        // Compatibility mode lets a secure page load some insecure subresources instead of
        // blocking all of them.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.webChromeClient = object : WebChromeClient() {

            // Holds the full-screen view while it is attached to the decor; null means none is
            // showing, which onShowCustomView checks before adding another.
            private var customView: View? = null

            private var customViewCallback: CustomViewCallback? = null
            override fun onHideCustomView() {
                super.onHideCustomView()
                // The callback can arrive after the fragment's view is gone, and the steps below
                // touch binding views and resources, so it stops there.
                if (!isAdded || view == null) return
                val activity = activity ?: return
                customView?.let {
                    val decor = activity.window.decorView as FrameLayout
                    decor.removeView(it)
                    customView = null
                    customViewCallback?.onCustomViewHidden()
                }
                // Releases the landscape lock set in onShowCustomView.
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER

                root.applyInsets()

                etSearch.setPadding(
                    resources.getDimensionPixelSize(R.dimen.spacing_16),
                    resources.getDimensionPixelSize(R.dimen.spacing_47),
                    resources.getDimensionPixelSize(R.dimen.spacing_16),
                    resources.getDimensionPixelSize(R.dimen.spacing_47)
                )

                // Reverses every window change made in onShowCustomView: flags cleared, decor fits
                // system windows again, and the bars get the surface colour with light icons.
                activity.window.apply {
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                    clearFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN or
                                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                    )
                    WindowCompat.setDecorFitsSystemWindows(this, true)

                    decorView.setBackgroundColor(Color.WHITE)

                    statusBarColor = resources.getColor(R.color.SurfaceContainerHighest)

                    navigationBarColor = resources.getColor(R.color.SurfaceContainerHighest)
                    decorView.systemUiVisibility = (
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                            )
                }
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The URL is read on every progress tick, so redirects are also tracked. The bar
                // shows only the domain and keeps the full URL in currentUrl; while the user edits
                // it, the text is left alone.
                view?.url?.let {
                    currentUrl = view.url!!
                    if (!etSearch.hasFocus()) etSearch.setText(extractDomain(view.url))
                }

                // Any value below 100 keeps the bar visible; reaching 100 ends the pull-to-refresh
                // spinner, saves the tab and fades the bar out.
                if (newProgress != 100) {
                    lpiLoading.setProgressCompat(newProgress, true)
                    lpiLoading.visibility = View.VISIBLE

                } else {
                    sharedPreferences.firstLaunch = false
                    srlReload.isRefreshing = false
                    // Stores currentUrl and a screenshot in the current tab, so the tabs screen
                    // shows the page as it looked when it loaded.
                    if (isAdded) updateTab()
                    val animation = AnimationUtils.loadAnimation(context, R.anim.fadeout)
                    lpiLoading.startAnimation(animation)

                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}
                        override fun onAnimationEnd(animation: Animation?) {
                            lpiLoading.visibility = View.GONE

                            webView.evaluateJavascript(
                                "var favicon = document.querySelector('link[rel*=\"icon\"]') ? document.querySelector('link[rel*=\"icon\"]').href : null; favicon;"
                            ) { faviconUrl ->
                                val cleanedFaviconUrl = faviconUrl.replace("\"", "")
                                etSearch.loadFavicon(cleanedFaviconUrl)
                            }
                        }

                        override fun onAnimationRepeat(animation: Animation?) {}
                    })
                }
            }

            override fun onShowCustomView(
                view: View?,
                callback: CustomViewCallback?
            ) {
                super.onShowCustomView(view, callback)
                // A second show while one view is displayed first runs the hide path, which
                // detaches the old view and calls its callback's onCustomViewHidden.
                if (customView != null) {
                    onHideCustomView()
                }
                val activity = activity ?: return
                view?.let {
                    it.requestFocus()
                    customView = it
                    customViewCallback = callback
                    val decor = activity.window.decorView as FrameLayout
                    // MATCH_PARENT for both sides, so the custom view covers the whole
                    // window.
                    decor.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                    // Forces landscape from the sensor while the custom view covers the window;
                    // onHideCustomView resets it.
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

                    root.applyInsets(false)

                    activity.window.apply {
                        decorView.setBackgroundColor(Color.BLACK)
                        WindowCompat.setDecorFitsSystemWindows(activity.window, false)

                        // Flags and system UI flags together hide the status and navigation bars
                        // and let the layout extend under them.
                        addFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN or
                                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                        )

                        navigationBarColor = resources.getColor(R.color.SurfaceContainer)

                        activity.window.decorView.systemUiVisibility = (
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                )

                        statusBarColor = Color.BLACK
                        navigationBarColor = Color.BLACK

                    }
                }
            }
        }

        webView.webViewClient = object : WebViewClient() {
            // Enables the back callback only when there is history to go back to, and runs the
            // shared hidden-items script on every finished page.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                etSearch.clearFocus()
                backPressedCallback.isEnabled = webView.canGoBack()
                view?.evaluateJavascript(CroxyProxyUtils.croxyProxyInternalHiddenItems.trimIndent(), null)
                // Proxy pages stay hidden until their own elements have been removed
                if (url?.contains("croxyproxy.com") == true) view?.evaluateJavascript(CroxyProxyUtils.croxyProxyHiddenItems.trimIndent()) {
                    // On proxy pages the WebView, made invisible in onPageStarted, is shown again
                    // only once this script has been evaluated.
                    webView.visibility = View.VISIBLE
                } else {
                    webView.visibility = View.VISIBLE
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Hides the WebView while a proxy page loads, so the page is not shown before
                // onPageFinished has run its scripts.
                if (url?.contains("croxyproxy.com") == true) {
                    webView.visibility = View.INVISIBLE
                } else {
                    webView.visibility = View.VISIBLE
                }
            }

            // Ad requests are answered with an empty response
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // With a null request this becomes the text "null"; matching ignores case, so any
                // listed substring anywhere in the URL counts.
                val requestUrl = request?.url.toString()
                if (CroxyProxyUtils.adUrlSubstrings.any { requestUrl.contains(it, ignoreCase = true) }) {
                    // An empty text/plain body answers the request inside the app, so it never
                    // reaches the network; super returns null, letting the WebView load normally.
                    return WebResourceResponse("text/plain", "utf-8", ByteArrayInputStream("".toByteArray()))
                }
                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val requestUrl = request.url.toString()
                // Returning true cancels only navigations whose URL contains #google_vignette;
                // every other URL keeps loading in this WebView.
                return requestUrl.contains("#google_vignette")
            }


        }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // never calls goBack on a stale WebView.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
    }

    @SuppressLint("NewApi", "UseCompatLoadingForDrawables", "ClickableViewAccessibility")
    override fun initListeners() = with(_binding!!) {
        // The tab is saved before navigating so the screenshot is taken while the WebView is still
        // on screen.
        mcvTabs.setOnClickListener {
            updateTab()
            navigateSafe(WebsiteFragmentDirections.actionWebsiteFragmentToTabsFragment())
        }

        ibGoHome.setOnClickListener {
            updateTab()
            navigateSafe(WebsiteFragmentDirections.actionWebsiteFragmentToHomeFragment())
        }

        // The spinner stops in onProgressChanged once the reload reaches 100.
        srlReload.setOnRefreshListener { webView.reload() }

        // Only the search action loads the text; returning false for other actions leaves them to
        // the default handling.
        etSearch.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadPage(textView.text.toString())
                true
            } else {
                false
            }
        }

        // With focus the bar shows the full URL for editing; without it, only the domain, matching
        // what onProgressChanged writes.
        etSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                etSearch.setText(currentUrl)
                webView.evaluateJavascript(
                    "var favicon = document.querySelector('link[rel*=\"icon\"]') ? document.querySelector('link[rel*=\"icon\"]').href : null; favicon;"
                ) {
                    etSearch.loadFavicon(it.replace("\"", ""), true)
                }
            } else {
                etSearch.setText(extractDomain(currentUrl))
                webView.evaluateJavascript(
                    "var favicon = document.querySelector('link[rel*=\"icon\"]') ? document.querySelector('link[rel*=\"icon\"]').href : null; favicon;"
                ) {
                    etSearch.loadFavicon(it.replace("\"", ""))
                }
            }
        }

        // An emptied field drops the favicon, so no icon sits beside a blank bar.
        etSearch.doAfterTextChanged { text ->
            if (text.isNullOrEmpty()) etSearch.loadFavicon("")
        }

        // Tapping the end drawable clears the search field
        etSearch.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // compoundDrawables are ordered left, top, right, bottom, so index 2 is the right
                // one. With a width of 1000 px and a 48 px drawable, any release at x of 952 or
                // more clears the field; padding is not taken into account.
                val drawableRight = etSearch.compoundDrawables[2]
                if (drawableRight != null && event.x >= (etSearch.width - drawableRight.bounds.width())) {
                    etSearch.text?.clear()
                    etSearch.loadFavicon("")
                    return@setOnTouchListener true
                }
            }
            false
        }

        // Returning false lets the WebView still handle the touch; this only closes the keyboard
        // and drops focus from the bar.
        webView.setOnTouchListener { _, _ ->
            etSearch.clearFocus()
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(etSearch.windowToken, 0)
            false
        }
    }

    override fun initSubscribers() {
        // Each emission whose tab has a URL loads it; a tab with a null URL leaves the current
        // page unchanged.
        viewModel.getCurrentTab().observe(viewLifecycleOwner) { currentTab ->
            currentTab.url?.let {
                loadPage(it)
            }
        }

        viewModel.getAllTabs().observe(viewLifecycleOwner) { tabs ->
            _binding!!.tvTabsCount.text = (minOf(tabs.size - 1, 99)).toString().takeIf { tabs.size - 1 <= 99 } ?: "99+"
        }
    }

    fun loadPage(link: String) {
        var formattedUrl = link

        if (!link.startsWith("http://") && !link.startsWith("https://")) {
            val domainPattern = Pattern.compile("^(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,}(?::\\d+)?(?:/.*)?$")
            val ipPattern = Pattern.compile("^\\d+\\.\\d+\\.\\d+\\.\\d+(?::\\d+)?(?:/.*)?$")
            formattedUrl = when {
                domainPattern.matcher(link).matches() -> "https://$link"
                ipPattern.matcher(link).matches() -> "https://$link"
                else -> "${sharedPreferences.searchEngine}${URLEncoder.encode(link, "UTF-8")}&safe=off"
            }
        }

        webView.loadUrl(formattedUrl)
    }


    /**
     * Captures the visible part of the WebView and stores it with currentUrl in a copy of the
     * current tab; nothing happens while the fragment is detached.
     */
    fun updateTab() {
        if (isAdded) {
            viewModel.getCurrentTab().observeForever { currentTab ->
                val context = webView.context
                val width = webView.width
                var height = webView.height
                // Visible part of the page, at most 666dp high
                val screenshot = if (width > 0 && height > 0) {
                    // The cap is 666 dp in pixels: at density 3 that is 1998 px, so a 2400 px tall
                    // WebView is captured only down to 1998 px.
                    val maxHeight = (666 * context.resources.displayMetrics.density).toInt()
                    if (height > maxHeight) height = maxHeight
                    try {
                        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                        val canvas = Canvas(bitmap)
                        // Shifting the canvas by the negative scroll offsets draws the area now on
                        // screen at the bitmap's origin rather than the top of the page.
                        canvas.translate(-webView.scrollX.toFloat(), -webView.scrollY.toFloat())
                        webView.draw(canvas)
                        bitmap
                    } catch (e: Exception) {
                        Log.e("ScreenshotError", "Error capturing screenshot.", e)
                        Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565).also {
                            Canvas(it).drawColor(Color.TRANSPARENT)
                        }
                    }
                } else {
                    // Width or height is 0 before the WebView has been laid out, so a blank
                    // 100×100 placeholder is saved.
                    Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565).also {
                        Canvas(it).drawColor(Color.TRANSPARENT)
                    }
                }

                // copy keeps every other field of the current tab and replaces only the URL and
                // screenshot.
                val newTabModel = currentTab.copy(
                    url = currentUrl,
                    screenshot = screenshot
                )
                viewModel.updateTab(newTabModel)
            }
        }
    }
}
