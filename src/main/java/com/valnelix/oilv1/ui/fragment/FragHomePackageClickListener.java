/*
 * Opens OilSlowHuiytActivity with type "1" for any tapped package. The position is not read, so
 * every item leads to the same screen with no item-specific data.
 */
package com.valnelix.oilv1.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.valnelix.oilv1.adapter.HomePackageAdapter;
import com.valnelix.oilv1.ui.activity.OilSlowHuiytActivity;

class FragHomePackageClickListener implements HomePackageAdapter.OnItemClickListener {
    final FragHome home;

    FragHomePackageClickListener(FragHome h) {
        this.home = h;
    }

    @Override
    public void onItemClick(View view, int position) {
        home.startActivity(new Intent(home.getActivity(), OilSlowHuiytActivity.class).putExtra("type", "1"));
    }
}
