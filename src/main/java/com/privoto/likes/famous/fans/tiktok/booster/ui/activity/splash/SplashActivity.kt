/*
 * Shows the splash screen and sends the user on to the login or main screen once startup checks
 * settle. initView starts three things at once: a remote-config fetch whose NetworkCheckCallback
 * may navigate, a coroutine that computes needsLogin and either plays the welcome video or shows
 * the cover, and a repeating 250 ms timer task. Navigation can also come from loginStateData
 * changes and from the video ending, and the shared isFirstLaunch flag makes the first of the
 * callback and observer events only arm the second. Every route goes through gotoLoginActivity or
 * gotoMainActivity, whose isExiting guard, set by releaseResources, lets only the first to pass
 * the upgrade check leave the screen.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.splash

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.billing.pay.BillingPayManager
import com.privoto.likes.famous.fans.tiktok.booster.R
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseActivity
import com.privoto.likes.famous.fans.tiktok.booster.databinding.ActivitySplashBinding
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.login.LoginActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.main.MainActivity
import com.privoto.likes.famous.fans.tiktok.booster.views.ActivityPreloader
import com.privoto.likes.famous.fans.tiktok.booster.views.AbTestMode
import com.privoto.likes.famous.fans.tiktok.booster.views.AnalyticsTracker2
import com.privoto.likes.famous.fans.tiktok.booster.views.AppConstants
import com.privoto.likes.famous.fans.tiktok.booster.views.AppSingleton
import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils
import com.privoto.likes.famous.fans.tiktok.booster.views.CallbackAdapter
import com.privoto.likes.famous.fans.tiktok.booster.views.LoadCallback
import com.privoto.likes.famous.fans.tiktok.booster.views.NavigationHelper
import com.privoto.likes.famous.fans.tiktok.booster.views.NavigationRouter
import com.privoto.likes.famous.fans.tiktok.booster.views.NetworkCheckCallback
import com.privoto.likes.famous.fans.tiktok.booster.views.PreloadConfig
import com.privoto.likes.famous.fans.tiktok.booster.views.SplashTimerTask
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import com.privoto.likes.famous.fans.tiktok.booster.views.verifyUserCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.Timer
import kotlin.jvm.internal.Ref

/**
 * 启动页面
 */
class SplashActivity : BaseActivity() {
    /**
     * Resolved through ViewModelProvider on first use, so this is the activity-scoped instance and
     * it keeps isFirstLaunch and loginStateData across configuration changes.
     */
    private val viewModel: SplashViewModel by lazy {
        ViewModelProvider(this)[SplashViewModel::class.java]
    }

    /**
     * Assigned in getBinding, and any access before that throws because a lateinit property has no
     * default.
     */
    private lateinit var binding: ActivitySplashBinding

    /**
     * Kept so cancelCountdownTimer can stop the repeating task; it is cancelled but never cleared,
     * which does no harm because Timer.cancel may be called repeatedly.
     */
    private var countdownTimer: Timer? = null

    /**
     * Main-thread scope for the navigation coroutines; it is created on first use and cancelled in
     * onDestroy.
     */
    private val coroutineScope by lazy { MainScope() }

    /**
     * Stays false until the IO coroutine stores isNeedLogin(), so a NetworkCheckCallback that runs
     * earlier, such as the direct call made when vipStatus is set, sees false.
     */
    private var needsLogin: Boolean = false

    // 页面是否正在退出
    private var isExiting: Boolean = false

    override fun getBinding(): ViewBinding {
        binding = ActivitySplashBinding.inflate(layoutInflater)
        return binding
    }

    override fun initView() {
        binding.tvRefresh.setOnClickListener {
            // 点击刷新网络
            binding.clNoNetwork.visibility = View.GONE
            // The panel is hidden first and shown again only if the network is still down, so a
            // successful retry simply leaves it hidden; nothing here restarts loading.
            if (!AppUtils.isNetworkAvailable(this)) {
                binding.clNoNetwork.visibility = View.VISIBLE
                // 沉浸式布局
                this.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                NavigationHelper.hideNavigationBar(this)
            }
        }
        // onCompletion picks login or main by needsLogin once the welcome video ends.
        binding.videoView.setOnCompletionListener(onCompletion)
        // Returning false leaves the error unhandled, so VideoView falls back to its default error
        // handling.
        binding.videoView.setOnErrorListener { _, _, _ -> false }

        val context = TikTokManager.context
        val callback = object : NetworkCheckCallback {
            override fun onComplete() {
                // Navigates only when no login is needed and the observer has already fired once;
                // otherwise this call just clears isFirstLaunch so that the next loginStateData
                // change navigates instead.
                if (!needsLogin && !viewModel.isFirstLaunch) {
                    if (viewModel.loginStateData.value == true) {
                        gotoMainActivity()
                    } else {
                        AnalyticsTracker2.launchSource = "startup"
                        gotoLoginActivity()
                    }
                } else {
                    viewModel.isFirstLaunch = false
                }
            }
        }
        // A known vipStatus skips config loading and runs the callback at once, before needsLogin
        // has been computed.
        if (BillingPayManager.getInstance().vipStatus != null) {
            callback.onComplete()
        } else {
            ActivityPreloader.getInstance().preload(context.applicationContext, AppConstants.defaultConfig, null)
            PreloadConfig.load()
            val loadCallback: LoadCallback = CallbackAdapter(callback)
            val remoteConfig = AppSingleton.getInstance()
            // A/B 测试且本地尚无配置时延迟加载
            val delay =
                if (remoteConfig.mode == AbTestMode.AB_TEST && AppUtils.getSpString(context, remoteConfig.configKey, "").isEmpty()) 3000L else 0L
            remoteConfig.handler.postDelayed({ AppSingleton.fetch(remoteConfig, context, loadCallback) }, delay)
        }

        viewModel.viewModelScope.launch {
            // needsLogin holds the result of isNeedLogin(), so true means login is still required.
            // This is why onCompletion sends a true value to the login page.
            needsLogin = withContext(Dispatchers.IO) { viewModel.isNeedLogin() }
            withContext(Dispatchers.Main) {
                // The verification path needs both a pending login and a network; with a stored
                // uid it shows gLogging and starts verifyUserCoroutine, and otherwise the
                // verifying animation is shown.
                if (needsLogin && AppUtils.isNetworkAvailable(this@SplashActivity)) {
                    // 网络可用
                    if (TikTokManager.uid.isNotEmpty()) {
                        binding.gLogging.visibility = View.VISIBLE
                        binding.lottieTiktokInfoVerifying.visibility = View.GONE
                        viewModel.viewModelScope.launch {
                            verifyUserCoroutine(viewModel)
                        }
                    } else {
                        binding.gLogging.visibility = View.GONE
                        binding.lottieTiktokInfoVerifying.visibility = View.VISIBLE
                    }
                } else {
                    binding.gLogging.visibility = View.GONE
                    binding.lottieTiktokInfoVerifying.visibility = View.VISIBLE
                }
                // Only a pending login plays the welcome video, whose completion then calls
                // gotoLoginActivity; without one the static cover stays visible.
                if (needsLogin) {
                    // Posted so the sizing runs after the video view is attached to the layout.
                    binding.videoView.post {
                        onLayoutReady()
                    }
                    // 设置视频文件的URI
                    val uri = Uri.parse("android.resource://${packageName}/raw/welcome")
                    binding.videoView.setVideoURI(uri)
                    // 设置视频准备完成监听器
                    binding.videoView.setOnPreparedListener(onPrepared)
                    binding.videoCover.visibility = View.GONE
                } else {
                    binding.videoCover.visibility = View.VISIBLE
                }
            }
        }

        // Observe data
        viewModel.loginStateData.observe(this) { _ ->
            if (viewModel.isFirstLaunch) {
                // The first emission, including a value already held when observing starts, only
                // consumes isFirstLaunch; later emissions navigate by the login state.
                viewModel.isFirstLaunch = false
            } else {
                if (viewModel.loginStateData.value == true) {
                    gotoMainActivity()
                } else {
                    AnalyticsTracker2.launchSource = "startup"
                    gotoLoginActivity()
                }
            }
        }
        binding.tvSlogan.text = getString(R.string.get_real_followers)
        // Cancel any existing timer
        cancelCountdownTimer()

        // A shared mutable int that starts at 0 and is handed to SplashTimerTask together with
        // this activity.
        val timeLeft = Ref.IntRef()

        val timerTask = SplashTimerTask(timeLeft, this)
        val startTime = Date()

        // Start new countdown timer
        countdownTimer = Timer("LoginCountdownTimer", false).also { timer ->
            timer.scheduleAtFixedRate(timerTask, startTime, 250L)
        }
    }

    /**
     * Shrinks the video and its cover to keep a 360:336 shape when the root height minus
     * viewAnimationAssist cannot hold the full-width size, and leaves the layout alone otherwise.
     * Example: a width of 1080 gives videoHeight 1008; if only 900 px are free, both views become
     * 964 by 900, because 900*360/336 truncates to 964.
     */
    private fun onLayoutReady() {
        val width = this.resources.displayMetrics.widthPixels
        binding.root.post {
            // Read inside post so the root and the bottom view have already been measured.
            val viewHeight = binding.root.height
            val bottomHeight = binding.viewAnimationAssist.height
            val videoAllHeight = viewHeight - bottomHeight

            val videoHeight = width * 336 / 360
            // 可用高度不足时按 360:336 的比例缩小视频
            if (videoAllHeight < videoHeight) {
                val videoWidth = videoAllHeight * 360 / 336
                binding.videoView.layoutParams.also {
                    it.width = videoWidth
                    it.height = videoAllHeight
                    // Reassigning layoutParams requests a new layout, which changing the fields
                    // alone would not do.
                    binding.videoView.layoutParams = it
                }
                binding.videoCover.layoutParams.also {
                    it.width = videoWidth
                    it.height = videoAllHeight
                    binding.videoCover.layoutParams = it
                }
            }
        }
    }

    /**
     * If this fires after releaseResources, the isExiting guard in the goto methods stops a second
     * navigation.
     */
    private val onCompletion = MediaPlayer.OnCompletionListener {
        if (needsLogin) {
            gotoLoginActivity()
        } else {
            gotoMainActivity()
        }
    }

    /**
     * Starts playback only once the media is prepared.
     */
    private val onPrepared = MediaPlayer.OnPreparedListener {
        binding.videoView.start();
    }

    //跳转到登录页面
    fun gotoLoginActivity() {
        // When checkForceUpgrade returns true, leaving is handed to GotoLoginListener.onContinue,
        // which repeats the same guard, release and start steps.
        coroutineScope.launch {
            if (checkForceUpgrade(GotoLoginListener(this@SplashActivity))) {
                return@launch
            }

            // 如果页面正在退出直接返回
            if (isExiting) return@launch
            //拒绝多次跳转
            releaseResources(this@SplashActivity)
            startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
            finish()
        }
    }

    //跳转到主页面
    fun gotoMainActivity() {
        coroutineScope.launch {
            if (checkForceUpgrade(GotoMainListener(this@SplashActivity))) {
                return@launch
            }

            if (isExiting) return@launch
            //拒绝多次跳转
            releaseResources(this@SplashActivity)
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
        }

    }

    //封装静态跳转到登录页面或者主页面的类

    class GotoLoginListener(private val activity: SplashActivity) : NavigationRouter.UpdateListener {
        /**
         * Repeats the tail of gotoLoginActivity for the path that was deferred by the upgrade
         * check; the isExiting check stops it if another route has already left.
         */
        override fun onContinue() {
            if (activity.isExiting) return
            releaseResources(activity)
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            activity.finish()
        }
    }

    class GotoMainListener(private val activity: SplashActivity) : NavigationRouter.UpdateListener {
        /**
         * Same as GotoLoginListener but opens MainActivity.
         */
        override fun onContinue() {
            if (activity.isExiting) return
            releaseResources(activity)
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }

    override fun isFullScreen(): Boolean = true

    //释放某些资源
    companion object {
        @JvmStatic
        fun cancelTimerFor(activity: SplashActivity) = activity.cancelCountdownTimer()

        /**
         * Marks the activity as exiting before stopping the timer, video and animations; the
         * completion listener is cleared only when the video was playing at that moment.
         */
        fun releaseResources(activity: SplashActivity) {
            activity.apply {
                isExiting = true
                cancelCountdownTimer()
                if (binding.videoView.isPlaying) {
                    binding.videoView.pause()
                    binding.videoView.setOnCompletionListener(null)
                }

                binding.lottieLike.cancelAnimation()
                binding.lottieTiktokInfoVerifying.cancelAnimation()
            }
        }
    }

    private fun cancelCountdownTimer() {
        countdownTimer?.cancel()
    }

    /**
     * Stops the animations, playback and timer even when no navigation ran releaseResources before
     * the activity is destroyed.
     */
    override fun onDestroy() {
        binding.lottieLike.cancelAnimation()
        binding.lottieTiktokInfoVerifying.cancelAnimation()
        binding.videoView.stopPlayback() // 视频播放的特殊处理
        cancelCountdownTimer()
        // A late config or upgrade callback then opens no screen for a page the user left.
        coroutineScope.cancel()
        super.onDestroy()
    }
}
