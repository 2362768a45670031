package com.valnelix.oilv1.global;

import android.content.Context;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.i;

final class TranslateFooterCreator implements com.scwang.smartrefresh.layout.a.a_2 {

    @NonNull
    @Override
    public com.scwang.smartrefresh.layout.a.e a(@NonNull Context context, @NonNull i refreshLayout) {
        // The footer is created in Translate style for the layout being built.
        return new com.scwang.smartrefresh.layout.c.c_2(context).a(com.scwang.smartrefresh.layout.b.c_2.Translate);
    }
}
