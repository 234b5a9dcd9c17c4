/*
 * Shows one full-page image per drawable resource id in a ViewPager, inflating each page's view
 * only when the pager asks for it. setData replaces the id list, empties the view cache and
 * notifies the pager. instantiateItem and destroyItem share viewCache, so the cache holds only the
 * pages currently attached to the container.
 */
package com.jaltador.blackhead.ui.guide

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.jaltador.blackhead.R

import java.util.ArrayList
import java.util.HashMap

class GuideImageAdapter(private val context: Context) : PagerAdapter() {

    private val dataList = ArrayList<Int>()

    /**
     * Keyed by page position; destroyItem drops an entry, so a page that is destroyed and later
     * shown again is inflated anew.
     */
    private val viewCache = HashMap<Int, View>(4)

    fun setData(dataList: List<Int>?) {
        this.dataList.clear()
        if (dataList != null) {
            this.dataList.addAll(dataList)
        }
        viewCache.clear()
        notifyDataSetChanged()
    }

    /**
     * Marks every existing page as stale, so after setData the pager destroys and re-creates all
     * pages from the new list.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getCount(): Int {
        return dataList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var convertView = viewCache[position]
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.introduce_image_item, null)
            val iv = convertView.findViewById<ImageView>(R.id.img_introducex)
            iv.setImageResource(dataList[position])
            viewCache[position] = convertView
        }
        container.addView(convertView)
        return convertView!!
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Only views still in the cache are removed from the container.
        val cacheView = viewCache.remove(position)
        if (cacheView != null) {
            container.removeView(cacheView)
        }
    }
}
