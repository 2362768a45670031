/*
 * Builds one full-size ImageView per banner for a ViewPager, loading the banner's image URL with
 * Glide and using its title as the content description. Pages are removed from the container when
 * the pager drops them. getItemPosition makes the pager rebuild every page after
 * notifyDataSetChanged.
 */
package com.valnelix.oilv1.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valnelix.oilv1.R;
import com.valnelix.oilv1.bean.HomeBannerBean;

import java.util.List;

/**
 * 轮播图
 */
public class RollViewYouhbAdapter extends PagerAdapter {

    private final Context context;
    private final List<HomeBannerBean> banners;

    public RollViewYouhbAdapter(Context context, List<HomeBannerBean> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        // CENTER_CROP fills the whole page and crops whatever overflows.
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setContentDescription(banners.get(position).getTitle());
        // The same drawable serves as the placeholder while loading and as the fallback on error,
        // so a slow or failed load still shows the default image.
        Glide.with(context).load(banners.get(position).getImgUrl()).placeholder(R.mipmap.icon_home_bg_youhb)
                .error(R.mipmap.icon_home_bg_youhb).into(view);
        // The page must be attached to the container here; the pager only keeps the returned
        // object.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The view itself is the key object, which isViewFromObject compares by identity.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned as this page's key.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // 数据整体替换后重建每一页
        return POSITION_NONE;
    }
}
