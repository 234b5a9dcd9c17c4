/*
 * Runs the guide screen: a ViewPager of images read from a resource array, a dot indicator, and a
 * privacy dialog. onCreate attaches the adapter and may show the dialog, then loads the images
 * into the adapter. A drag on the last page that does not move the pager opens StartActivity,
 * marks the introduction shown and finishes. The dialog buttons save the current version code and
 * the consent choice, and declining closes the activity.
 */
package com.jaltador.blackhead.ui.guide

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.viewpager.widget.ViewPager

import cn.priridex.base.immersive.ImmersiveHelper
import com.jaltador.blackhead.R
import com.jaltador.blackhead.base.AppActivity
import com.jaltador.blackhead.custom.PageIndicator
import com.jaltador.blackhead.databinding.GuideLayoutBinding
import com.jaltador.blackhead.ui.callback.PrivacyDialog
import com.jaltador.blackhead.ui.login.PrivacyPolicyActivity
import com.jaltador.blackhead.ui.login.StartActivity
import com.jaltador.blackhead.ui.login.TermsActivity
import com.jaltador.blackhead.util.AppVersionUtils
import com.jaltador.blackhead.util.SpUtils
import base.log.Logger
import util.IntentUtils

class GuidePagerActivity : AppActivity<GuideLayoutBinding>() {

    companion object {

        fun start(context: Context?) {
            context?.run {
                val intent = IntentUtils.newIntent(context, GuidePagerActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private lateinit var adapter: GuideImageAdapter
    /**
     * Becomes true on SETTLING and after every IDLE, and false on DRAGGING. At IDLE it tells
     * whether the pager arrived by settling (true) or a drag ended with no settle (false).
     */
    private var atLastPage = false
    private var privacyAccepted = false
    private var currentVersionCode = 0L
    private var savedVersionCode = 0L
    private val privacyKey = "sp_privacy"
    private val versionCodeKey = "sp_version_code"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPager()
        ImmersiveHelper.run {
            applyImmersive(this@GuidePagerActivity, 0, 0)
        }
        initIndicator()
    }

    private fun initPager() {
        adapter = GuideImageAdapter(this)
        binding.guidePager.setAdapter(adapter)
        binding.guidePager.addOnPageChangeListener(pageChangeListener)
        checkPrivacyState()
    }

    private fun initIndicator() {
        val data = ArrayList<Int>(4)
        val ta = resources.obtainTypedArray(R.array.GuideImageArray)
        val length = ta.length()
        for (i in 0 until length) {
            val resId = ta.getResourceId(i, 0)
            data.add(resId)
        }
        ta.recycle()
        val indicatorDotView = findViewById<LinearLayout>(R.id.guide_indicator_dot_view)
        val listener = PageIndicator(this, indicatorDotView, data.size)
        binding.guidePager.addOnPageChangeListener(listener)
        // Keeps every guide page attached, so destroyItem is not called while swiping and cached
        // views are reused.
        binding.guidePager.setOffscreenPageLimit(data.size)
        // The adapter stays empty until this call, which comes after both listeners are
        // registered.
        adapter.setData(data)
    }


    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

        override fun onPageSelected(position: Int) = Unit

        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager.SCROLL_STATE_SETTLING -> {
                    atLastPage = true
                }
                ViewPager.SCROLL_STATE_DRAGGING -> {
                    atLastPage = false
                }
                // Example with 4 pages: swiping from page 2 to 3 gives DRAGGING, SETTLING, IDLE,
                // so nothing opens. Dragging again on page 3 moves nowhere, giving DRAGGING then
                // IDLE with atLastPage false, so StartActivity opens.
                ViewPager.SCROLL_STATE_IDLE -> {

                    Logger.d(
                        "TAAAA",
                        "aaaaaaadasf" + (binding.guidePager.getCurrentItem() == adapter.count - 1 && !atLastPage) + binding.guidePager.getCurrentItem() + "   " + (adapter.count - 1) + atLastPage
                    )

                    /**
                     * 滑动至末尾，再次拖拽
                     */
                    if (binding.guidePager.getCurrentItem() == adapter.count - 1 && !atLastPage) {
                        openStartAndFinish()
                    }
                    // Stops a later IDLE that has no new drag from triggering again.
                    atLastPage = true
                }
            }
        }
    }

    /**
     * Writes the flag before finishing, so GuidePageRepository.shouldShowIntroduce returns false
     * afterwards.
     */
    private fun openStartAndFinish() {
        StartActivity.start(this)
        val repository = GuidePageRepository(this)
        repository.markIntroduceShown()
        finish()
    }

    /**
     * Runs from initPager during onCreate. The saved version defaults to 0, so a first launch
     * prompts. Any version change re-prompts even after acceptance: saved 5 and current 6 shows
     * the dialog.
     */
    private fun checkPrivacyState() {
        currentVersionCode = AppVersionUtils.getVersionCode(this)
        savedVersionCode = SpUtils.get(this, versionCodeKey, 0L) as Long
        privacyAccepted = SpUtils.get(this, privacyKey, false) as Boolean

        // 版本更新时，重新显示隐私协议
        if (!privacyAccepted || savedVersionCode != currentVersionCode) {
            showPrivacyDialog()
        }
    }

    private fun showPrivacyDialog() {
        val dialog = PrivacyDialog(this)
        val tvPrivacyTips = dialog.findViewById<TextView>(R.id.tv_privacy_tips)
        val btnExit = dialog.findViewById<TextView>(R.id.btn_exit)
        val btnEnter = dialog.findViewById<TextView>(R.id.btn_enter)
        val btnUser = dialog.findViewById<TextView>(R.id.btnUser)
        val btnPrivacy = dialog.findViewById<TextView>(R.id.btnPrivacy)
        dialog.show()
        btnPrivacy.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        btnUser.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // A zero (transparent) highlight hides the tint that appears when links in the tips text
        // are tapped.
        tvPrivacyTips.highlightColor = 0
        tvPrivacyTips.movementMethod = LinkMovementMethod.getInstance()

        // Set Dialog Width
        val display = windowManager.defaultDisplay
        val lp: WindowManager.LayoutParams? = dialog.window?.attributes
        // The dialog takes 80% of the display width, e.g. 1080 px gives 864 px.
        lp?.width = (display.width * 0.8).toInt()
        dialog.window?.attributes = lp
        dialog.window?.setGravity(Gravity.CENTER)

        btnUser.setOnClickListener {
            startActivity(Intent(this, TermsActivity::class.java))
        }
        btnPrivacy.setOnClickListener {
            startActivity(Intent(this, PrivacyPolicyActivity::class.java))
        }
        // Saving false with the current version makes checkPrivacyState prompt again on the next
        // launch.
        btnExit.setOnClickListener {
            dialog.dismiss()
            SpUtils.put(this, versionCodeKey, currentVersionCode)
            SpUtils.put(this, privacyKey, false)
            finish()
        }
        // Accepting leaves the guide open, and the dialog stays hidden until the version code
        // changes.
        btnEnter.setOnClickListener {
            dialog.dismiss()
            SpUtils.put(this, versionCodeKey, currentVersionCode)
            SpUtils.put(this, privacyKey, true)
            Toast.makeText(this, getString(R.string.confirmed), Toast.LENGTH_SHORT).show()
        }
    }
}
