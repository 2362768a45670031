/*
 * Discovery tab: initView fills a message list from a paged request (page 1, 10 items) and loads a
 * discovery page into a WebView that exposes a findYou object to JavaScript. The page's
 * setActionBar calls are handed to the messenger's runnable. The handler, bound to the main
 * looper, sets the title text from messages whose what is 0.
 */
package com.valnelix.oilv1.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.valnelix.oilv1.R;
import com.valnelix.oilv1.adapter.MediaAdapter;
import com.valnelix.oilv1.net.ApiUrls;
import com.valnelix.oilv1.net.http.RequestBuilder;

/**
 * 发现: 消息列表和发现网页, 网页通过 findYou 设置标题
 */
public class FindYouFragment extends BaseFragment {

    final MediaAdapter mediaAdapter = new MediaAdapter();
    TextView tvTitle;
    /**
     * Built on the main looper, so its callback runs on the UI thread; messages with any other
     * what are consumed and ignored because it returns true.
     */
    final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 0) tvTitle.setText((String) msg.obj);
        return true;
    });

    @Override
    protected int getLayoutId() {
        return R.layout.frag_find;
    }

    @Override
    protected void initView() {
        tvTitle = getView().findViewById(R.id.tv_title);
        RecyclerView rvMedia = getView().findViewById(R.id.rv_media);
        rvMedia.setLayoutManager(new LinearLayoutManager(context));
        rvMedia.setAdapter(mediaAdapter);
        WebView webView = getView().findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new FindYouMessenger(this), "findYou");
        webView.loadUrl(ApiUrls.host + "find/index.html");
        showLoading("加载中...", true, "");
        RequestBuilder.builder().url(ApiUrls.host + "find/messageList.dos").addParam("pageOn", "1")
                .addParam("pageSize", "10").build().execute(new FindYouMessageCallback(this));
    }

    static class FindYouMessenger {
        final FindYouFragment fragment;

        FindYouMessenger(FindYouFragment fragment) {
            this.fragment = fragment;
        }

        @JavascriptInterface
        public void setActionBar(String text) {
            // The page's JavaScript calls this on a WebView background thread, not the UI thread,
            // and run() is called directly here.
            new FindYouMessageRunnable(this, text).run();
        }
    }
}
