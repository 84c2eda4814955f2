package org.cocos2dx.cpp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.fenlatra.wedding.makeup.fashion.stylist.R
import com.fenlatra.wedding.makeup.fashion.stylist.databinding.NotificationFullscreenBinding

/** The quote notification's full-screen screen, shown over the lock screen. */
class NotificationActivity : Activity() {
    private lateinit var binding: NotificationFullscreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NotificationFullscreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bindFullScreenButtons(this, binding.closeBtn, binding.playbtn, binding.sharebtn)
    }
}

/**
 * The buttons of the full-screen notification screens: close finishes the screen, play opens the
 * game and finishes, share offers the app's store page.
 */
internal fun bindFullScreenButtons(activity: Activity, closeBtn: View, playbtn: View, sharebtn: View) {
    closeBtn.setOnClickListener { activity.finish() }
    playbtn.setOnClickListener {
        activity.startActivity(Intent(activity, AppActivity::class.java))
        activity.finish()
    }
    sharebtn.setOnClickListener {
        val share = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT,
                "Play ${activity.getString(R.string.app_name)}: https://play.google.com/store/apps/details?id=${activity.packageName}"
            )
        }
        activity.startActivity(Intent.createChooser(share, "Share"))
    }
}
