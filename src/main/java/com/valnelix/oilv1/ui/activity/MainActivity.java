/*
 * Three-tab main screen. The fragments are created once with the activity, and a RadioGroup change
 * maps the checked button's child index to a tab. showTab hides the current fragment and shows the
 * chosen one, adding it on first use, in a single transaction. Fragments are hidden rather than
 * replaced, so each keeps its state across switches.
 */
package com.valnelix.oilv1.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.valnelix.oilv1.R;
import com.valnelix.oilv1.ui.fragment.FindYouFragment;
import com.valnelix.oilv1.ui.fragment.FragHome;
import com.valnelix.oilv1.ui.fragment.WelfareFragment;

/**
 * 主页: 首页, 福利, 发现 三个标签
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * The order must match the RadioGroup's child order, because the index comes from
     * indexOfChild.
     */
    private final Fragment[] tabs = {FragHome.newInstance(), new WelfareFragment(), new FindYouFragment()};
    /**
     * -1 means no tab is shown yet, so the first showTab hides nothing.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RadioGroup rgTabs = findViewById(R.id.rg_tabs);
        rgTabs.setOnCheckedChangeListener(this);
        showTab(0);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Example: checking the second radio button gives index 1, the WelfareFragment.
        showTab(group.indexOfChild(group.findViewById(checkedId)));
    }

    /**
     * 标签第一次显示时才加入, 之后只切换显示
     */
    void showTab(int index) {
        // Re-selecting the visible tab does nothing.
        if (index == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) transaction.hide(tabs[current]);
        if (tabs[index].isAdded()) {
            transaction.show(tabs[index]);
        } else {
            transaction.add(R.id.fl_main, tabs[index]);
        }
        // commitNow applies the transaction at once, so isAdded is already true when the next
        // switch checks it.
        transaction.commitNow();
        current = index;
    }
}
