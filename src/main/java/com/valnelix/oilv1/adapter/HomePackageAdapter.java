/*
 * Binds a caller-supplied list of oil-card packages into RecyclerView rows, each with a name and a
 * "months个月 discount" line. One row, chosen by the index given to the constructor, is drawn
 * selected. Clicks go to an optional listener with the holder's current adapter position.
 */
package com.valnelix.oilv1.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnelix.oilv1.R;
import com.valnelix.oilv1.bean.OilCardPackageBean;

import java.util.List;

/**
 * 首页加油套餐
 */
public class HomePackageAdapter extends RecyclerView.Adapter<HomePackageAdapter.Holder> {

    /**
     * The list is held as given, not copied, and getItemCount reads its size directly.
     */
    private final List<OilCardPackageBean> packages;
    /**
     * 选中(高亮)的位置
     */
    private final int selected;
    private OnItemClickListener onItemClickListener;

    public HomePackageAdapter(List<OilCardPackageBean> packages, int selected) {
        this.packages = packages;
        this.selected = selected;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_package, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        OilCardPackageBean bean = packages.get(position);
        holder.tvName.setText(bean.getName());
        // Example: months 3 and discount "9.5折" give "3个月 9.5折".
        holder.tvPrice.setText(bean.getMonths() + "个月 " + bean.getDiscount());
        // Only the row at the constructor's index is selected, and the others are set false so
        // recycled rows lose the highlight. An index outside 0..size-1, such as -1, leaves every
        // row unselected.
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time through getAdapterPosition, so it stays right
            // after items move. The listener is also checked on each click, so it can be set after
            // rows are bound.
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvPrice;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
