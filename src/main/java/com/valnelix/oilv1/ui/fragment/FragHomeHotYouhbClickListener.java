/*
 * Stores the tapped hot product's id and an amount in the home's shared preferences, then opens
 * OilSlowHuiytActivity; the Intent itself carries no extras.
 */
package com.valnelix.oilv1.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.valnelix.oilv1.adapter.OilCardHomeHotYouhbAdapter;
import com.valnelix.oilv1.ui.activity.OilSlowHuiytActivity;

class FragHomeHotYouhbClickListener implements OilCardHomeHotYouhbAdapter.OnItemClickListener {
    final FragHome home;

    FragHomeHotYouhbClickListener(FragHome h) {
        this.home = h;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position 0 maps to 500 and every other position to 1000; e.g. position 2 stores 1000.
        int money = position == 0 ? 500 : 1000;
        SharedPreferences.Editor edit = home.prefs.edit();
        edit.putInt("oid_pid", home.hotProducts.get(position).getId());
        edit.putInt("oid_money", money);
        // commit() writes synchronously, so the values are saved before the next activity is
        // started.
        edit.commit();
        home.startActivity(new Intent(home.getActivity(), OilSlowHuiytActivity.class));
    }
}
