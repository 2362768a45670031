package com.valnelix.oilv1.ui.activity;

/**
 * 购买页
 */
public class OilSlowHuiytActivity extends InvestActivity {
}
