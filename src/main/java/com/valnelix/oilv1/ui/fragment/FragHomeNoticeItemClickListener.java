/*
 * Opens the notice detail page in WebViewActivity for the tapped marquee item. The URL is built
 * from the arti_id of the AddBean at the same position in home.addItems, and the page gets a fixed
 * title.
 */
package com.valnelix.oilv1.ui.fragment;

import android.content.Intent;
import android.widget.TextView;

import com.valnelix.oilv1.ui.activity.WebViewActivity;
import com.valnelix.oilv1.ui.view.MarqueeView;

class FragHomeNoticeItemClickListener implements MarqueeView.OnItemClickListener {
    final FragHomeNoticeCallback callback;

    FragHomeNoticeItemClickListener(FragHomeNoticeCallback hnc) {
        this.callback = hnc;
    }

    @Override
    public void onItemClick(final int position, TextView textView) {
        callback.home.startActivity(new Intent(callback.home.activity, WebViewActivity.class).putExtra("URL", "http://m.fuelcard.example/noticeDetail?app=true&id=" + callback.home.addItems.get(position).getArti_id()).putExtra("TITLE", "平台公告"));
    }
}
