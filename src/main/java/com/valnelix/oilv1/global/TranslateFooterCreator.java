/*
 * Supplies the default load-more footer for SmartRefreshLayout. Each request gets a new
 * ClassicsFooter with its spinner style set to Translate.
 */
package com.valnelix.oilv1.global;

import android.content.Context;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

final class TranslateFooterCreator implements DefaultRefreshFooterCreator {

    @NonNull
    @Override
    public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout refreshLayout) {
        // setSpinnerStyle returns the footer it was called on, so the configured instance is the
        // one returned.
        return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
    }
}
