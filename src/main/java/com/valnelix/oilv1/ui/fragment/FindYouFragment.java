package com.valnelix.oilv1.ui.fragment;
// TEMP placeholder
public class FindYouFragment extends android.support.v4.app.Fragment {
}
