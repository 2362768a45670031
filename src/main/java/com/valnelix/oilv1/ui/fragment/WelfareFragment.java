package com.valnelix.oilv1.ui.fragment;
// TEMP placeholder
public class WelfareFragment extends android.support.v4.app.Fragment {
}
