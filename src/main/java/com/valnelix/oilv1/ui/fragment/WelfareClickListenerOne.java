/*
 * A debounced click handler built on ButterKnife's DebouncingOnClickListener. It forwards the
 * clicked view to WelfareFragment.onViewClicked, which tells the views apart.
 */
package com.valnelix.oilv1.ui.fragment;

import android.view.View;

class WelfareClickListenerOne extends butterknife.internal.DebouncingOnClickListener {
    final WelfareFragment_ViewBinding binding;
    final WelfareFragment fragment;

    WelfareClickListenerOne(WelfareFragment_ViewBinding wfvb, WelfareFragment wf) {
        binding = wfvb;
        fragment = wf;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
