/*
 * Inflates the world-day layout as this activity's content and gives its close, play and share
 * buttons the same behaviour as the quote screen, through bindFullScreenButtons.
 */
package org.cocos2dx.cpp

import android.app.Activity
import android.os.Bundle

import com.fenlatra.wedding.makeup.fashion.stylist.databinding.WorldDayLayoutBinding

/** The world-day notification's full-screen screen, shown over the lock screen. */
class WorldDayActivity : Activity() {
    private lateinit var binding: WorldDayLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WorldDayLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bindFullScreenButtons(this, binding.closeBtn, binding.playbtn, binding.sharebtn)
    }
}
