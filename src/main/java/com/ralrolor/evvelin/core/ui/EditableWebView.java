package com.ralrolor.evvelin.core.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

/**
 * A WebView holding one contenteditable block, used as the comment editor. The HTML it holds is
 * kept here too: setHtml and insertHtml change it at once, and the page reports every edit the
 * user types through the JavaScript bridge.
 */
public class EditableWebView extends WebView {

    /** Set once the editor page has loaded; until then the HTML is applied when it loads. */
    public static int stateFlag;

    private static final String EDITOR_PAGE = "<html><head><meta name=\"viewport\" content=\"width=device-width\"/></head>"
            + "<body style=\"margin:0;padding:8px\"><div id=\"editor\" contenteditable=\"true\" style=\"min-height:120px;outline:none\"></div>"
            + "<script>var e=document.getElementById('editor');"
            + "e.addEventListener('input',function(){EditableWebView.onInput(e.innerHTML);});"
            + "function setHtml(h){e.innerHTML=h;}"
            + "function insertHtml(h){e.focus();document.execCommand('insertHTML',false,h);EditableWebView.onInput(e.innerHTML);}"
            + "</script></body></html>";

    private String html = "";
    private boolean loaded;
    private OnTextChangeListener textChangeListener;

    public interface OnTextChangeListener {
        void onTextChange(String html);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public EditableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "EditableWebView");
        setWebViewClient(new WebCallback(this));
        loadDataWithBaseURL(null, EDITOR_PAGE, "text/html", "utf-8", null);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.textChangeListener = listener;
    }

    /** Replaces the whole content. */
    public void setHtml(String html) {
        this.html = html == null ? "" : html;
        if (loaded) {
            evaluateJavascript("setHtml(" + JSONObject.quote(this.html) + ")", null);
        }
        notifyChange();
    }

    /** Inserts an HTML fragment at the caret (at the end when the page is not ready). */
    public void insertHtml(String fragment) {
        this.html = this.html + fragment;
        if (loaded) {
            evaluateJavascript("insertHtml(" + JSONObject.quote(fragment) + ")", null);
        }
        notifyChange();
    }

    public String getHtml() {
        return html;
    }

    /** The content as plain text, trimmed. */
    public String getText() {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    private void notifyChange() {
        if (textChangeListener != null) {
            textChangeListener.onTextChange(html);
        }
    }

    private void onPageLoaded() {
        loaded = true;
        stateFlag = 1;
        evaluateJavascript("setHtml(" + JSONObject.quote(html) + ")", null);
    }

    /** Receives the page's callbacks (on a background thread) and hands them to the main thread. */
    private final class Bridge {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @JavascriptInterface
        public void onInput(String content) {
            mainHandler.post(() -> {
                html = content == null ? "" : content;
                notifyChange();
            });
        }
    }

    /** Applies the held HTML once the editor page is ready. */
    public static class WebCallback extends WebViewClient {
        public final EditableWebView editor;

        public WebCallback(EditableWebView webView) {
            this.editor = webView;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            editor.onPageLoaded();
        }
    }

    /** Holds the editor whose display metrics a WebViewMetricsTask reads. */
    public static class MetricsListener {
        public EditableWebView webView;
    }
}
