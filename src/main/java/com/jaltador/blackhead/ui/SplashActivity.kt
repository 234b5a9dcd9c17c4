/*
 * Launch screen that forwards to the guide pager when GuidePageRepository says the introduction
 * should show. Otherwise it runs a two-second on-screen countdown before opening StartActivity.
 * The countdown is a single Runnable re-posted on the skip layout each second. Tapping that
 * layout, the countdown reaching zero and onDestroy all remove pending posts, so no tick fires
 * after the screen leaves.
 */
package com.jaltador.blackhead.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import com.jaltador.blackhead.base.AppActivity
import com.jaltador.blackhead.databinding.AppFontPageLayoutBinding
import com.jaltador.blackhead.ui.guide.GuidePageRepository
import com.jaltador.blackhead.ui.guide.GuidePagerActivity
import com.jaltador.blackhead.ui.login.StartActivity
import base.log.Logger

class SplashActivity : AppActivity<AppFontPageLayoutBinding>() {

    private var guideState: GuidePageRepository? = null
    private var countdown = 2

    private val countdownTask = Runnable { onCountdownTick() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 启动页被带到前台时直接结束
        if (intent != null && (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish()
            return
        }

        guideState = GuidePageRepository(this)

        // 点击跳过按钮
        binding.tztHeadpageTimeLayout.setOnClickListener { goToLogin() }

        updateCountdownText()
        Logger.d("aaaaaaaa", guideState!!.shouldShowIntroduce().toString())

        if (guideState!!.shouldShowIntroduce()) {
            // 需要展示引导页：跳转引导页
            GuidePagerActivity.start(this)
            finish()
        } else {
            // 否则开始倒计时，结束后跳转登录页
            startCountdown()
        }
    }

    /** 移除倒计时并跳转登录页 */
    private fun goToLogin() {
        binding.tztHeadpageTimeLayout.removeCallbacks(countdownTask)
        StartActivity.start(this)
        finish()
    }

    /** 更新倒计时文本 */
    @SuppressLint("SetTextI18n")
    private fun updateCountdownText() {
        binding.tztHeadpageTimevalue.text = "$countdown" + "秒"
    }

    /** 倒计时每秒 tick：countdown-- → 更新文本，时间用尽 → 跳登录 */
    private fun onCountdownTick() {
        // Starting from 2, the screen shows 2秒. After one second it becomes 1 and shows 1秒, and
        // after another second it reaches 0 and goes to login.
        countdown--
        if (countdown <= 0) {
            goToLogin()
        } else {
            updateCountdownText()
            startCountdown()
        }
    }

    /** 一秒后执行下一次 tick */
    private fun startCountdown() {
        binding.tztHeadpageTimeLayout.postDelayed(countdownTask, 1000L)
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding is already set by super.onCreate, even on the early-finish path.
        binding.tztHeadpageTimeLayout.removeCallbacks(countdownTask)
    }
}
