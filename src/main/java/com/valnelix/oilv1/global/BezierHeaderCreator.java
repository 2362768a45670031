/*
 * Supplies the default pull-to-refresh header for SmartRefreshLayout. On each request it colors
 * the given layout and returns a new BezierCircleHeader.
 */
package com.valnelix.oilv1.global;

import android.content.Context;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

final class BezierHeaderCreator implements DefaultRefreshHeaderCreator {

    @NonNull
    @Override
    public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout refreshLayout) {
        // The primary colors are applied on every call, to whichever layout is asking for a
        // header.
        refreshLayout.setPrimaryColors(0xfff4f4f4, 0xffee4845);
        return new BezierCircleHeader(context);
    }
}
