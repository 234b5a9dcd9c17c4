/*
 * A view always exactly as tall as the system status bar, whose height is read once at
 * construction and whose width is taken from the parent's measure spec.
 */
package cn.priridex.base.immersive

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * 沉浸式状态栏
 */
class StatusBarView : View {
    private val statusBarHeight:Int

    constructor(context: Context,attributeSet: AttributeSet?): this(context,attributeSet,0)
    constructor(context: Context,attributeSet: AttributeSet?,defStyleAttr:Int): super(context,attributeSet,defStyleAttr){
        // The id is resolved by name at run time; an unknown name gives id 0, which makes the next
        // call throw.
        val resourceId = resources.getIdentifier("status_bar_height","dimen","android")
        statusBarHeight = resources.getDimensionPixelSize(resourceId)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),statusBarHeight)
    }
}
