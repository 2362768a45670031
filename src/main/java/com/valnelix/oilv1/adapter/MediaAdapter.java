/*
 * Keeps its own list of feed messages and shows each one in the platform's two-line row, with the
 * title above the add time. setData either replaces the list or appends to it, then redraws all
 * rows.
 */
package com.valnelix.oilv1.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnelix.oilv1.bean.MediaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页消息列表
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.Holder> {

    /**
     * setData copies the elements into this list, so later changes to the caller's list don't
     * reach the adapter.
     */
    private final List<MediaBean> list = new ArrayList<>();

    /** refresh: true 替换列表, false 追加 */
    public void setData(List<MediaBean> data, boolean refresh) {
        if (refresh) list.clear();
        // Example: 10 rows plus 10 more with refresh false gives 20 rows. data must not be null,
        // because ArrayList.addAll throws on null.
        list.addAll(data);
        // A full-set notification rebinds every row, which covers both replace and append.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.tvTitle.setText(list.get(position).getTitle());
        holder.tvTime.setText(list.get(position).getAddTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvTime;

        Holder(View itemView) {
            super(itemView);
            // text1 and text2 are the two text views of the platform's simple_list_item_2 layout
            // inflated above.
            tvTitle = itemView.findViewById(android.R.id.text1);
            tvTime = itemView.findViewById(android.R.id.text2);
        }
    }
}
