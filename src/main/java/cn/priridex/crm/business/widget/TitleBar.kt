/*
 * A vertical LinearLayout inflates the title-bar layout into itself and keeps the title text view
 * and the back and right icons. It then applies the XML title and colour and forwards both icon
 * clicks to one optional listener. The constructor must look up the three children before initView
 * runs, because initView writes the title and colour through them. Clicks go to whichever
 * OnTitleBarListener was set last, and do nothing before one is set.
 */
package cn.priridex.crm.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jaltador.blackhead.R

class TitleBar: LinearLayout {
    constructor(context: Context,attr:AttributeSet?):this(context,attr,0)
    constructor(context: Context,attr:AttributeSet?,defStyle:Int):super(context,attr,defStyle){
        orientation = LinearLayout.VERTICAL
        // attachToRoot is true, so the inflated views become children of this layout and
        // findViewById below can reach them.
        LayoutInflater.from(context).inflate(R.layout.title_bar,this,true)
        titleView = findViewById(R.id.title_bar_main_title_tv)
        backIcon = findViewById(R.id.title_bar_back_iv)
        rightIcon = findViewById(R.id.iv_right)
        initView(context,attr)

    }

    fun getTitleView():TextView{
        return titleView
    }

    fun getRightIcon():ImageView{
        return rightIcon
    }

    fun getBackIcon():ImageView{
        return backIcon
    }

    private fun initView(context: Context,attrs:AttributeSet?){
        var title: String? = ""
        var titleColor = context.resources.getColor(R.color.color_3E4A64)
        if(attrs != null){
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
            title = typedArray.getString(R.styleable.TitleBar_title)
            titleColor = typedArray.getColor(R.styleable.TitleBar_titleColor,titleColor)
            // The typed array is recycled as soon as both attributes are read, as the platform
            // requires.
            typedArray.recycle()
        }

        // A missing title attribute makes getString return null, so the layout's own text is kept
        // instead of being cleared.
        if(title != null){
            getTitleView().text = title
        }
        titleView.setTextColor(titleColor)
        findViewById<ImageView>(R.id.title_bar_back_iv).apply {
            setOnClickListener { titleBarListener?.onBackClick() }
        }
        findViewById<ImageView>(R.id.iv_right).apply {
            setOnClickListener { titleBarListener?.onRightClick() }
        }
    }

    interface OnTitleBarListener{
        fun onRightClick()
        fun onBackClick()
    }

    /**
     * The listener is read at click time through a safe call, so it can be set any time after
     * construction.
     */
    private var titleBarListener: OnTitleBarListener? = null
    private val titleView: TextView
    private val backIcon:ImageView
    private val rightIcon:ImageView

    fun setTitleBarListener(listener: OnTitleBarListener){

        titleBarListener = listener
    }

    /**
     * 主动设置Title
     */
    fun setTitle(title: CharSequence){
        titleView.text = title
    }


}
