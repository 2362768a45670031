package com.valnelix.oilv1.ui.activity;

/**
 * 只由首页打开, 本版本没有其他内容
 */
public class MallHomeHuiytActivity extends android.app.Activity {
}
