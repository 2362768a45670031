/*
 * Lists activity rows by title only, using the platform's single-text layout. No extra views are
 * held, so a bare anonymous ViewHolder is enough.
 */
package com.valnelix.oilv1.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnelix.oilv1.bean.Activity;

import java.util.List;

public class WelfareActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Activity.PageBean.RowsBean> rows;

    public WelfareActivityAdapter(List<Activity.PageBean.RowsBean> rows) {
        this.rows = rows;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false)) { };
    }

    /**
     * The cast works because the root view of simple_list_item_1 is a TextView.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(rows.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
