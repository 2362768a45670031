/*
 * A debounced click handler built on ButterKnife's DebouncingOnClickListener. Like the other two,
 * it passes the clicked view on to WelfareFragment.onViewClicked.
 */
package com.valnelix.oilv1.ui.fragment;

import android.view.View;

class WelfareClickListenerThree extends butterknife.internal.DebouncingOnClickListener {
    final WelfareFragment_ViewBinding binding;
    final WelfareFragment fragment;

    WelfareClickListenerThree(WelfareFragment_ViewBinding wfvb, WelfareFragment wf) {
        binding = wfvb;
        fragment = wf;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
