/*
 * Hosts a WebView inside a widget. initWidget(BaseView, ...) stores the host view and script
 * object name, runs the base widget setup and registers a local broadcast receiver that reloads
 * the last intercepted URL. initView reads the host's form to set caching, back-key checking and
 * the script bridge; initData loads the form's URL or closes the host; addListeners installs the
 * chrome, view and download clients. These clients fill shared state, namely the current URL and
 * the title and URL stacks, which onKeyDown uses to step back page by page or finish.
 */
package com.app.webwidget;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.app.activity.image.BasePresenter;
import com.app.model.message.WebViewState;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.app.util.Logger;
import com.app.util.TimeFormatter;
import com.lanlalor.main.activity.R;

import java.io.File;
import java.util.EmptyStackException;
import java.util.Stack;

public class WebWidget extends BaseWidget implements WebPageView {

    /**
     * Page settings read from the host in initView; when null, caching keeps its defaults,
     * checkExit stays false and initData closes the host.
     */
    private WebViewState form = null;
    private ProgressBar progressBar = null;
    private CustomWebView webView = null;
    /**
     * Host view that receives titles, load errors, progress hiding and finish calls; set by
     * setWidgetView.
     */
    private WebPageView view = null;
    private WebPresenter presenter = null;
    /**
     * When false the progress bar is never touched, and because onPageFinished records URLs only
     * inside that branch, no URL history is kept either.
     */
    private boolean showProgress = false;
    /**
     * Name under which the presenter's InputView is exposed to page scripts; it is replaced only
     * by a non-empty name passed to initWidget.
     */
    private String jsObjectName = "xapp";

    /**
     * Taken from the form's check-back flag; while false, onKeyDown never consumes the back key.
     */
    private boolean checkExit = false;
    /**
     * Last URL seen by shouldOverrideUrlLoading; onKeyDown's exit checks and the reload broadcast
     * both use it.
     */
    private String currentUrl = "";

    private LoadReceiver loadReceiver = null;

    /**
     * Titles pushed by onReceivedTitle; each back press that onKeyDown handles pops one and shows
     * it.
     */
    private Stack<String> titleHistory = new Stack<String>();
    /**
     * URLs of finished pages, each stored at most once, with the most recently added on top.
     */
    private Stack<String> urlHistory = new Stack<String>();
    /**
     * Set when a finished URL is already in urlHistory, so the next back step pops one extra
     * entry.
     */
    private boolean skipBackStep;

    public WebWidget(Context paramContext) {
        super(paramContext);
    }

    public WebWidget(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public WebWidget(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    /**
     * The host must be set before initWidget() so initView can read its form; the receiver
     * registered here is unregistered in onDestroy.
     */
    public void initWidget(BaseView paramIWebView, String jsWindowObjectName, boolean isShowProcessBar) {
        this.showProgress = isShowProcessBar;
        if (!TextUtils.isEmpty(jsWindowObjectName))
            this.jsObjectName = jsWindowObjectName;
        setWidgetView(paramIWebView);
        initWidget();
        loadReceiver = new LoadReceiver();
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.com.google.web.load");
        lbm.registerReceiver(loadReceiver, filter);
    }

    @Override
    protected void initView() {
        // Dereferences both the host view and the presenter, so setWidgetView and getPresenter
        // must already have run.
        this.form = (WebViewState) this.view.getForm();
        setContentView(R.layout.web_widget);
        this.progressBar = ((ProgressBar) findViewById(R.id.pgb_web_widget_load));
        this.webView = ((CustomWebView) findViewById(R.id.cwebview_main));
        this.webView.setScrollBarStyle(0);
        this.webView.requestFocus(130);
        this.webView.setScrollBarStyle(0);
        this.webView.setSoundEffectsEnabled(true);
        this.webView.setNetworkAvailable(true);
        // Page scripts can call the presenter's InputView as a window object named jsObjectName.
        this.webView.addJavascriptInterface(this.presenter.getUrlHandler(), jsObjectName);
        this.webView.setSaveEnabled(false);
        WebSettings setting = this.webView.getSettings();
        setting.setUserAgentString(TimeFormatter.getUserAgent());
        setting.setJavaScriptEnabled(true);
        if (this.form != null) {
            // Cache mode 2 is WebSettings.LOAD_NO_CACHE, so pages always come from the network
            // when the form disables cache use.
            if (!this.form.isUserCache())
                setting.setCacheMode(2);
            // Clears files under the app's whole cache directory, not just the WebView cache.
            if (this.form.isClearCache())
                clearCache(getContext());
        }
        this.checkExit = this.form != null && this.form.isCheckBack();
    }

    @Override
    public void setWidgetView(BaseView iv) {
        this.view = (WebPageView) iv;
    }

    @Override
    protected void initData() {
        // With no form or an empty URL there is nothing to show, so the host is asked to finish; a
        // non-empty form title is shown before loading starts.
        if ((this.form != null) && (!TextUtils.isEmpty(this.form.getUrl()))) {
            if (!TextUtils.isEmpty(this.form.getTitle()))
                this.view.title(this.form.getTitle());
            this.webView.loadUrl(this.form.getUrl());
        } else
            this.view.finish();
    }

    @Override
    protected void addListeners() {
        this.webView.setWebChromeClient(new ChromeClient());
        this.webView.setWebViewClient(new ViewClient());
        this.webView.setDownloadListener(new DownloadHandler());
    }

    @Override
    public BasePresenter getPresenter() {
        if (this.presenter == null)
            this.presenter = new WebPresenter();
        return this.presenter;
    }

    @Override
    public boolean onKeyDown(int keyCoder, KeyEvent event) {
        boolean result = false;
        // Key code 4 is the back key; if the WebView has no back history the key is left unhandled
        // and false is returned.
        if ((this.webView.canGoBack()) && (keyCoder == 4)) {
            // The back key is taken over only when checkExit is on and the InputView's hasText is
            // false for the current URL; otherwise result stays false.
            if (this.checkExit)
                result = !this.presenter.getService().getInputView().hasText(this.currentUrl);
            // A cached "success" sdk_result forces result back to false, leaving the key
            // unhandled.
            String str = (String) this.presenter.getService().getCachedValue("sdk_result", true);
            if ((!TextUtils.isEmpty(str)) && (str.equals("success")))
                result = false;
            // A q_type=show query parameter on the current URL closes the widget at once, whatever
            // the checks above decided.
            String q_type = Uri.parse(currentUrl).getQueryParameter("q_type");
            if ((q_type != null) && (q_type.equals("show"))) {
                finish();
                return true;
            }
            if (result) {
                if (this.titleHistory.size() > 0)
                    this.view.title((String) this.titleHistory.pop());
                // Example: history [A, B, C] pops C, then B, and loads B; when B finishes,
                // onPageFinished pushes it again, giving [A, B]. With skipBackStep set, A is
                // popped and loaded instead, and with only two entries that third pop throws, so
                // the widget finishes.
                if (this.urlHistory.size() > 1)
                    try {
                        String s = (String) this.urlHistory.pop();
                        String url = (String) this.urlHistory.pop();
                        if (skipBackStep) {
                            skipBackStep = false;
                            url = (String) this.urlHistory.pop();
                        }
                        webView.loadUrl(url);
                    } catch (EmptyStackException e1) {
                        finish();
                    }
                else
                    finish();

            }
        }

        // True tells the caller the back press was consumed here.
        return result;
    }

    public void reload() {
        this.webView.reload();
    }

    /**
     * Passing the current time as the cutoff removes every file last modified before now.
     */
    public void clearCache(Context ctx) {
        deleteFilesBefore(ctx.getCacheDir(), System.currentTimeMillis());
    }

    /**
     * Walks dir depth first, deleting each child whose lastModified is below the cutoff, and
     * returns how many deletions succeeded; a null or non-directory argument returns 0.
     */
    private int deleteFilesBefore(File dir, long numDays) {
        int deletedFiles = 0;
        if (dir == null || !dir.isDirectory()) {
            return deletedFiles; // nothing to do...
        }
        try {
            for (File child : dir.listFiles()) {
                // Children are deleted first so that the directory itself can then be deleted,
                // since File.delete fails on a non-empty directory.
                if (child.isDirectory())
                    deletedFiles += deleteFilesBefore(child, numDays); // descend
                if (child.lastModified() < numDays) if (child.delete()) deletedFiles++;
            }
        } catch (Exception e) {
            // Any failure, such as listFiles returning null, ends this directory's walk but keeps
            // its count so far, and the caller one level up carries on with its remaining
            // children.
            e.printStackTrace();
        }
        return deletedFiles;
    }

    @Override
    public void onDestroy() {
        // The WebView is torn down before the receiver is unregistered and references are cleared.
        super.onDestroy();
        removeAllViews();
        this.webView.removeAllViews();
        this.webView.destroy();
        if (loadReceiver != null) {
            // Unregisters the same receiver instance that initWidget(BaseView, ...) registered.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(loadReceiver);
        }
        this.form = null;
        this.progressBar = null;
        this.webView = null;
        this.view = null;
        this.presenter = null;
    }

    /**
     * Renders page script dialogs natively, forwards progress to the bar and records page titles.
     */
    private class ChromeClient extends WebChromeClient {

        @Override
        public boolean onConsoleMessage(ConsoleMessage paramConsoleMessage) {
            if (Logger.enabled) {
                Logger.info("console", paramConsoleMessage.message() + " -- From line " + paramConsoleMessage.lineNumber() + " of " + paramConsoleMessage.sourceId());
            }
            return super.onConsoleMessage(paramConsoleMessage);
        }

        /**
         * The JsResult is confirmed right after the dialog is shown, so the script continues
         * without waiting. The key listener consumes every key and the dialog is not cancelable,
         * so only its button closes it.
         */
        public boolean onJsAlert(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult) {
            try {
                AlertDialog.Builder localBuilder = new AlertDialog.Builder(paramWebView.getContext());
                localBuilder.setMessage(paramString2).setPositiveButton("确定", null);
                localBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt, KeyEvent paramAnonymousKeyEvent) {
                        if (Logger.enabled) {
                            Logger.verbose("onJsAlert", "keyCode==" + paramAnonymousInt + "event=" + paramAnonymousKeyEvent);
                        }
                        return true;
                    }
                });
                localBuilder.setCancelable(false);
                localBuilder.create().show();
                paramJsResult.confirm();
            } catch (Exception localException) {
                if (Logger.enabled) {
                    Logger.error(ChromeClient.this.getClass().getName(), localException.getMessage());
                }
            }
            return true;
        }

        /**
         * The script waits until the user chooses: the positive button confirms, while the
         * negative button or a cancel cancels. Because the key listener returns true for all keys,
         * the back key cannot dismiss the dialog.
         */
        public boolean onJsConfirm(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult) {
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(paramWebView.getContext());
            localBuilder.setMessage(paramString2);
            localBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
                    paramJsResult.confirm();
                }
            });
            localBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
                    paramJsResult.cancel();
                }
            });
            localBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface paramAnonymousDialogInterface) {
                    paramJsResult.cancel();
                }
            });
            localBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt, KeyEvent paramAnonymousKeyEvent) {
                    if (Logger.enabled) {
                        Logger.verbose("onJsConfirm", "keyCode==" + paramAnonymousInt + "event=" + paramAnonymousKeyEvent);
                    }
                    return true;
                }
            });
            localBuilder.create().show();
            return true;
        }

        /**
         * Pre-fills a single-line field with the script's default value; the positive button
         * confirms with the edited text and the neutral button cancels.
         */
        public boolean onJsPrompt(WebView paramWebView, String paramString1, String paramString2, String paramString3, final JsPromptResult paramJsPromptResult) {
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(paramWebView.getContext());
            localBuilder.setMessage(paramString2);
            final EditText localEditText = new EditText(paramWebView.getContext());
            localEditText.setSingleLine();
            localEditText.setText(paramString3);
            localBuilder.setView(localEditText);
            localBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
                    paramJsPromptResult.confirm(localEditText.getText().toString());
                }
            });
            localBuilder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
                    paramJsPromptResult.cancel();
                }
            });
            localBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt, KeyEvent paramAnonymousKeyEvent) {
                    if (Logger.enabled) {
                        Logger.verbose("onJsPrompt", "keyCode==" + paramAnonymousInt + "event=" + paramAnonymousKeyEvent);
                    }
                    return true;
                }
            });
            localBuilder.create().show();
            return true;
        }

        /**
         * Progress runs from 0 to 100 and is only shown when the progress bar is enabled.
         */
        public void onProgressChanged(WebView paramWebView, int paramInt) {
            if ((WebWidget.this.showProgress) && (WebWidget.this.progressBar != null)) {
                WebWidget.this.progressBar.setProgress(paramInt);
            }
        }

        /**
         * Titles reach the host and the title stack only when the form allows setting the title.
         */
        public void onReceivedTitle(WebView paramWebView, String paramString) {
            super.onReceivedTitle(paramWebView, paramString);
            if ((WebWidget.this.form != null) && (WebWidget.this.form.isAllowSetTitle())) {
                WebWidget.this.view.title(paramString);
                WebWidget.this.titleHistory.add(paramString);
            }
        }

        public void onReceivedTouchIconUrl(WebView paramWebView, String paramString, boolean paramBoolean) {
            super.onReceivedTouchIconUrl(paramWebView, paramString, paramBoolean);
        }
    }

    private class DownloadHandler implements DownloadListener {

        /**
         * Only the URL and content disposition are passed to applyInputState, with an empty third
         * argument and true; mime type and length are only logged.
         */
        public void onDownloadStart(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong) {
            if (Logger.enabled) {
                System.out.println("url= " + paramString1);
                System.out.println("userAgent= " + paramString2);
                System.out.println("contentDisposition= " + paramString3);
                System.out.println("mimetype= " + paramString4);
                System.out.println("contentLength= " + paramLong);
            }
            WebWidget.this.presenter.getUrlHandler().applyInputState(paramString1, paramString3, "", true);
        }
    }

    private class LoadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads the URL most recently intercepted by shouldOverrideUrlLoading.
            if (intent.getAction().equals("action.com.google.web.load")) {
                webView.loadUrl(currentUrl);
            }
        }

    }

    private class ViewClient extends WebViewClient {

        public void onFormResubmission(WebView paramWebView, Message paramMessage1, Message paramMessage2) {
            if (Logger.enabled) {
                Logger.error("NativeWebViewClient onFormResubmission", "");
            }
            super.onFormResubmission(paramWebView, paramMessage1, paramMessage2);
        }

        /**
         * Besides hiding the progress UI, this is the only place urlHistory grows, and it runs
         * only when showProgress is set.
         */
        public void onPageFinished(WebView paramWebView, String paramString) {
            super.onPageFinished(paramWebView, paramString);
            if ((WebWidget.this.showProgress) && (WebWidget.this.progressBar != null)) {
                WebWidget.this.progressBar.setVisibility(View.GONE);
                WebWidget.this.view.hideProgress();

                // A URL already in the stack is not pushed again; skipBackStep is set instead so
                // the next back step skips one more entry.
                if (!WebWidget.this.urlHistory.contains(paramString)) {
                    WebWidget.this.urlHistory.add(paramString);
                } else {
                    WebWidget.this.skipBackStep = true;
                }
            }
        }

        /**
         * Shows the bar again for each new page, since onPageFinished hid it.
         */
        public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
            if ((WebWidget.this.showProgress) && (WebWidget.this.progressBar != null)) {
                WebWidget.this.progressBar.setVisibility(View.VISIBLE);
            }
        }

        /**
         * After logging, every load error is reported to the host through webError.
         */
        public void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2) {
            if (Logger.enabled) {
                System.err.println("<<<<<<<<onReceivedError>>>>>> ");
                System.out.println("errorCode= " + paramInt);
                System.out.println("description= " + paramString1);
                System.out.println("failingUrl= " + paramString2);
            }
            super.onReceivedError(paramWebView, paramInt, paramString1, paramString2);
            WebWidget.this.view.webError();
        }

        public void onReceivedHttpAuthRequest(WebView paramWebView, HttpAuthHandler paramHttpAuthHandler, String paramString1, String paramString2) {
            super.onReceivedHttpAuthRequest(paramWebView, paramHttpAuthHandler, paramString1, paramString2);
        }

        /**
         * Cancels the load on any certificate error, so such pages are not displayed.
         */
        public void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError) {
            paramSslErrorHandler.cancel();
        }

        /**
         * Returning true stops the WebView from loading the URL itself.
         */
        public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
            boolean result = false;
            currentUrl = paramString;
            // URLs for which hasText is true close the widget, URLs for which isEmptyField is true
            // are consumed without loading, and all other URLs load normally.
            if (WebWidget.this.presenter.getUrlHandler().hasText(currentUrl)) {
                finish();
                result = true;
            } else if (WebWidget.this.presenter.getUrlHandler().isEmptyField(paramString)) {
                result = true;
            }
            return result;
        }
    }

    /**
     * Returns null; the widget's own settings come from the host view's getForm in initView.
     */
    @Override
    public WebViewState getForm() {
        return null;
    }

    /**
     * Sets the activity result through the presenter before the host finishes; initData's early
     * close calls the host's finish directly and skips this.
     */
    @Override
    public void finish() {
        this.presenter.closeWithResult();
        this.view.finish();
    }

    /**
     * The widget's own WebPageView callbacks do nothing; page events go to the host view instead.
     */
    @Override
    public void webError() {

    }

    @Override
    public void title(String title) {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * 开始请求数据
     */
    @Override
    public void startRequestData() {

    }

    /**
     * 请求数据完成
     */
    @Override
    public void requestDataFinish() {

    }

    /**
     * 请求数据失败
     *
     * @param errorMessage
     */
    @Override
    public void requestDataFail(String errorMessage) {

    }

    /**
     * 无网络
     */
    @Override
    public void netUnable() {

    }

    /**
     * 打开无网络弹窗提示
     */
    @Override
    public void netUnablePrompt() {

    }
}
