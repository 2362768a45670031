package com.valnelix.oilv1.global;

import android.content.Context;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.a.i;

final class BezierHeaderCreator implements com.scwang.smartrefresh.layout.a.b_2 {

    @NonNull
    @Override
    public com.scwang.smartrefresh.layout.a.f a(@NonNull Context context, @NonNull i refreshLayout) {
        // Two ARGB colors are set on the refresh layout before the header is created.
        refreshLayout.d(0xfff4f4f4, 0xffee4845);
        return new BezierCircleHeader(context);
    }
}
