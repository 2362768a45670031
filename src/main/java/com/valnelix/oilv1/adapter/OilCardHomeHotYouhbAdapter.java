/*
 * Shows hot products as RecyclerView rows with a name, a "price元 discount" line and a tag that
 * only the first hotCount rows display. One row, fixed at construction, is drawn selected. Clicks
 * pass the view and the holder's current adapter position to an optional listener.
 */
package com.valnelix.oilv1.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnelix.oilv1.R;
import com.valnelix.oilv1.bean.HomeHostProductBean;

import java.util.List;

/**
 * 首页热门产品
 */
public class OilCardHomeHotYouhbAdapter extends RecyclerView.Adapter<OilCardHomeHotYouhbAdapter.Holder> {

    /**
     * Held as given; its size is the row count.
     */
    private final List<HomeHostProductBean> products;
    /**
     * 选中(高亮)的位置
     */
    private final int selected;
    /**
     * 前 hotCount 个显示"热销"
     */
    private final int hotCount;
    private OnItemClickListener onItemClickListener;

    public OilCardHomeHotYouhbAdapter(List<HomeHostProductBean> products, int selected, int hotCount) {
        this.products = products;
        this.selected = selected;
        this.hotCount = hotCount;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_hot, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        HomeHostProductBean bean = products.get(position);
        holder.tvName.setText(bean.getName());
        // price is a double, so it is appended with its decimal part. Example: 100 and "限时" give
        // "100.0元 限时".
        holder.tvPrice.setText(bean.getPrice() + "元 " + bean.getDiscount());
        // Example: with hotCount 2, rows 0 and 1 show the tag and later rows hide it. Both
        // branches are set because a recycled holder keeps its last visibility, and GONE lets a
        // hidden tag take no space.
        holder.tvTag.setVisibility(position < hotCount ? View.VISIBLE : View.GONE);
        // Set true or false on every bind so a recycled row never keeps an old highlight.
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(v -> {
            // The adapter position is read at click time, not captured at bind time. A listener
            // set after binding still receives clicks.
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvPrice;
        final TextView tvTag;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvTag = itemView.findViewById(R.id.tv_tag);
        }
    }
}
