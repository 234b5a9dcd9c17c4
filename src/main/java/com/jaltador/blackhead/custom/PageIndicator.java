/*
 * Dot indicator for a ViewPager. The constructor adds one ImageView per page to the given layout
 * and shows the first dot as selected. onPageSelected then repaints every dot, so only the dot for
 * the new page uses the selected image. The object must be registered as the pager's page-change
 * listener to follow swipes.
 */
package com.jaltador.blackhead.custom;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.jaltador.blackhead.R;

import java.util.ArrayList;
import java.util.List;

public class PageIndicator implements ViewPager.OnPageChangeListener {
    // 显示的点的图片数组
    private List<ImageView> dots;
    // 选中点的图片
    private int selectedRes;

    // 没选中的图片
    private int unselectedRes;

    private int pageCount;

    public PageIndicator(Context context, LinearLayout layout, int mPageCount) {
        pageCount = mPageCount;
        dots = new ArrayList<ImageView>();
        selectedRes = R.drawable.intoduce_page_dot_select; // 选中点的图片
        unselectedRes = R.drawable.intoduce_page_dot_unselect; // 正常点的图片
        for (int i = 0; i < mPageCount; i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            // These margins are raw pixels, not dp, so the gap between dots changes with screen
            // density.
            params.leftMargin = 10;
            params.rightMargin = 10;
            if (i == 0) {
                imageView.setImageResource(selectedRes); // 滑动到此页面为选中状态
            } else {
                imageView.setImageResource(unselectedRes); // 其他页面为未选中状态
            }
            layout.addView(imageView, params);
            dots.add(imageView);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With a pageCount of 0 the loop never runs, so the modulo below never divides by zero.
        for (int i = 0; i < pageCount; i++) {
            // The position is reduced modulo pageCount, so a pager with more positions than dots
            // still lights one dot. For example, with 3 dots, position 4 lights dot 1.
            if (position % pageCount == i) {
                dots.get(i).setImageResource(selectedRes); // 滑动到此页面为选中状态
            } else {
                dots.get(i).setImageResource(unselectedRes); // 其他页面为未选中状态
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
