package com.caltatia.ui.lifeclub.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.caltatia.R
import com.caltatia.databinding.ActivityLifeclubOnboardingVideoBinding
import com.caltatia.ui.base.BaseActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

class LifeClubOnBoardingVideoActivity : BaseActivity() {
	private var exoPlayer: ExoPlayer? = null
	private val binding by lazy {
		ActivityLifeclubOnboardingVideoBinding.inflate(layoutInflater)
	}
	
	companion object {
		fun createIntent(context: Context): Intent = Intent(context, LifeClubOnBoardingVideoActivity::class.java)
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		setFullScreen()
		releasePlayer()
		setupPlayer()
		binding.btnSkip.setOnClickListener {
			finishVideo()
		}
	}
	
	private fun setFullScreen() {
		window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
				// Sistem çubuğu öğelerini soluklaştırır
				or View.SYSTEM_UI_FLAG_LOW_PROFILE
				// Durum Çubuğu gizli
				or View.SYSTEM_UI_FLAG_FULLSCREEN
				// Gezinme Çubuğu'na gizle (back & home buttons)
				or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				// Bu flagler Uygulamalar düzeniyle durum ve navigation bar üst üste çakışabilir
				or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
	}
	
	private fun setupPlayer() {
		exoPlayer = ExoPlayer.Builder(this).build()
		binding.playerView.apply {
			useController = false
			player = exoPlayer
		}
		exoPlayer?.apply {
			addListener(object : Player.Listener {
				override fun onPlaybackStateChanged(playbackState: Int) {
					if(playbackState == Player.STATE_ENDED) {
						finishVideo()
					}
				}
			})
			val videoUri = "android.resource://$packageName/${R.raw.caltatia_life_video}"
			val mediaItem = MediaItem.fromUri(Uri.parse(videoUri))
			setMediaItem(mediaItem)
			prepare()
			playWhenReady = true
		}
	}
	
	private fun pausePlayer() {
		exoPlayer?.playWhenReady = false
	}
	
	private fun resumePlayer() {
		exoPlayer?.playWhenReady = true
	}
	
	private fun releasePlayer() {
		exoPlayer?.release()
		exoPlayer = null
	}
	
	override fun onResume() {
		super.onResume()
		mFirebaseUtils.logScreenViewEvent("LifeClub OnBoarding Video View", LifeClubOnBoardingVideoActivity::class.java.name)
		exoPlayer?.let { if(!it.isPlaying) resumePlayer() }
	}
	
	override fun onPause() {
		super.onPause()
		pausePlayer()
	}
	
	private fun finishVideo() {
		pausePlayer()
		setLifeClubOnboardVideoShown()
		finish()
	}
	
	private fun setLifeClubOnboardVideoShown() {
		mSharedComponent
			.sharedEditor
			.putBoolean(
				"KEY_IS_LIFECLUB_ONBOARD_VIDEO_SHOWN",
				true
			).apply()
	}
}
