/*
 * Stores in preferences whether the introduction was shown; shouldShowIntroduce stays true until
 * markIntroduceShown writes the flag.
 */
package com.jaltador.blackhead.ui.guide

import android.content.Context

import prefs.PrefsStore

class GuidePageRepository(context: Context?) {

    private val prefs = PrefsStore(context!!, "IntroduceShow")

    fun shouldShowIntroduce(): Boolean {
        val introduceShowFlag = prefs.getBoolean("IntroduceShowFlag", false)
        return !introduceShowFlag
    }

    fun markIntroduceShown() {
        prefs.putBoolean("IntroduceShowFlag", true)
    }
}
