package brarovel.ai.alledor.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import strings.StringDecoder

/**
 * Shows the privacy policy (type 0) or the terms (type 1) page in a WebView. Extras, as the Pro
 * pages and Settings put them: type, background colour, page address, title.
 */
class PolicyActivity : AppCompatActivity() {

    companion object {
        /** A click on the page's back control closes the page. */
        @JvmStatic
        fun handleClick(activity: PolicyActivity, view: android.view.View) {
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = intent.getIntExtra(StringDecoder.decode("", ""), 0)
        val color = intent.getIntExtra(StringDecoder.decode("", ""), 0)
        val url = intent.getStringExtra(StringDecoder.decode("", "")) ?: ""
        title = intent.getStringExtra(StringDecoder.decode("", "")) ?: ""
        val webView = WebView(this)
        webView.setBackgroundColor(color)
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        if (url.isNotEmpty()) webView.loadUrl(url)
    }
}
