/*
 * A debounced click handler built on ButterKnife's DebouncingOnClickListener. It hands the clicked
 * view to WelfareFragment.onViewClicked, where the view is identified.
 */
package com.valnelix.oilv1.ui.fragment;

import android.view.View;

class WelfareClickListenerTwo extends butterknife.internal.DebouncingOnClickListener {
    final WelfareFragment_ViewBinding binding;
    final WelfareFragment fragment;

    WelfareClickListenerTwo(WelfareFragment_ViewBinding wfvb, WelfareFragment wf) {
        binding = wfvb;
        fragment = wf;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
