package com.valnelix.oilv1.ui.fragment;

import android.view.View;

/**
 * Forwards a third bound click to onViewClicked, which tells views apart by the view argument.
 */
class WelfareClickListenerThree extends butterknife.a.a_2 {
    final WelfareFragment_ViewBinding binding;
    final WelfareFragment fragment;

    WelfareClickListenerThree(WelfareFragment_ViewBinding wfvb, WelfareFragment wf) {
        binding = wfvb;
        fragment = wf;
    }

    @Override
    public void a(View view) {
        fragment.onViewClicked(view);
    }
}
