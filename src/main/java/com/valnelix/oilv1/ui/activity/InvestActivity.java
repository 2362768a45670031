package com.valnelix.oilv1.ui.activity;
// TEMP placeholder, replaced by the purchase-screen work
public class InvestActivity extends android.app.Activity {
}
