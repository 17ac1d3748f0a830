/*
 * Drives the Earn tab by observing EarnViewModel's LiveData. loadData subscribes the handlers and
 * asks for a task, onTaskLoaded fills the card and starts loadTarget, and the target's user or
 * video info arrives through further observers. requestTask keeps a single request in flight by
 * ignoring calls while loading is true. isFollowing and isLiking mark a trip to TikTok, so
 * onResume knows to run checkAction, whose success calls likeOrFollow; coinsAfterTask then
 * refreshes the host's balance and asks for the next task.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.earn

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.privoto.likes.famous.fans.tiktok.booster.R
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseFragment
import com.privoto.likes.famous.fans.tiktok.booster.bean.api.dispence.Data
import com.privoto.likes.famous.fans.tiktok.booster.bean.api.dispence.DispenceTaskData
import com.privoto.likes.famous.fans.tiktok.booster.bean.video.VideoInfo
import com.privoto.likes.famous.fans.tiktok.booster.databinding.FragmentEarnBinding
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.main.MainActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.main.MainViewModel
import com.privoto.likes.famous.fans.tiktok.booster.views.AdPlacement
import com.privoto.likes.famous.fans.tiktok.booster.views.FollowClickCallback
import com.privoto.likes.famous.fans.tiktok.booster.views.GetVideoInfoCoroutine
import com.privoto.likes.famous.fans.tiktok.booster.views.LikePostAction
import com.privoto.likes.famous.fans.tiktok.booster.views.SearchUserJob
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import com.privoto.likes.famous.fans.tiktok.booster.views.ToastUtils
import com.privoto.likes.famous.fans.tiktok.booster.views.UserInfo2
import com.privoto.likes.famous.fans.tiktok.booster.views.beforeFollow
import com.privoto.likes.famous.fans.tiktok.booster.views.beforeLikeTask
import com.privoto.likes.famous.fans.tiktok.booster.views.skipTaskCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Earn tab: a task from the backend, a TikTok user to follow (isDispence 1) or a video to
 * like. The button opens TikTok; on the return the counts are read again from TikTok's pages and,
 * when they rose, the task is reported and the coins are added. A task can be skipped; one whose
 * target is deleted or private is reported and the next one is shown. A guest sees the
 * not-logged-in view, which opens Login.
 */
class EarnFragment : BaseFragment(), View.OnClickListener {

    companion object {
        /** Share-page codes of a private (10204, 10216) or deleted (10215, 2053) video. */
        private val INVALID_VIDEO_CODES = listOf(10204, 10216, 10215, 2053)

        /** TikTok could not be opened for the like. */
        @JvmStatic
        fun showLikeError(fragment: EarnFragment) {
            // Clearing the flag keeps onResume from checking a like that never started.
            fragment.isLiking = false
            ToastUtils.show(R.string.earn_open_tiktok_failed, 0)
        }

        /** TikTok could not be opened for the follow. */
        @JvmStatic
        fun showFollowError(fragment: EarnFragment) {
            // Same as for a like: onResume will not run the follow check.
            fragment.isFollowing = false
            ToastUtils.show(R.string.earn_open_tiktok_failed, 0)
        }
    }

    /** Main's view model, shared with the host and the other tabs. */
    val mainViewModel: MainViewModel by createViewModelLazy(
        MainViewModel::class, ActivityViewModelStoreGetter(this), ActivityViewModelFactoryGetter(this)
    )
    /**
     * ViewModelProvider(this) scopes this model to the fragment, not the activity, and it is
     * created on first use, which is loadData's first observe.
     */
    val viewModel: EarnViewModel by lazy { ViewModelProvider(this)[EarnViewModel::class.java] }
    lateinit var binding: FragmentEarnBinding

    /** Set while the user is in TikTok to follow (FollowClickCallback) or to like (LikePostAction). */
    var isFollowing = false
    var isLiking = false

    /** A task is being fetched; refreshing when the refresh button asked for it. */
    var loading = false
    var refreshing = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        binding = FragmentEarnBinding.inflate(inflater, container, false)
        return binding
    }

    override fun loadData() {
        // The observers are tied to the fragment rather than viewLifecycleOwner, so they receive
        // values while the fragment is at least STARTED.
        viewModel.guestMode.observe(this) { onGuestChanged(it) }
        viewModel.taskData.observe(this) { onTaskLoaded(it) }
        viewModel.targetUser.observe(this) { onTargetUserLoaded(it) }
        viewModel.videoInfo.observe(this) { onVideoLoaded(it) }
        // The action button is disabled while checkAction reads counts, so a second tap cannot
        // start another check.
        viewModel.checking.observe(this) { checking -> binding.tvAction.isEnabled = !checking }
        viewModel.skipResult.observe(this) { onSkipped(it) }
        viewModel.coinsAfterTask.observe(this) { onCoinsChanged() }
        lifecycleScope.launch { InitViewModelJob(this@EarnFragment)() }
        lifecycleScope.launch {
            InitViewDelayJob()()
            binding.nativeAdView.loadAd(context, AdPlacement.EARN_TAB)
        }
        lifecycleScope.launch {
            // Until this coroutine reaches the lines below, taps on the action, skip, refresh and
            // login views do nothing.
            InitListenerDelayJob()()
            binding.tvAction.setOnClickListener(this@EarnFragment)
            binding.tvSkip.setOnClickListener(this@EarnFragment)
            binding.tvRefresh.setOnClickListener(this@EarnFragment)
            binding.layoutNotLogin.root.setOnClickListener(this@EarnFragment)
        }
        // The first task is asked for at once, alongside the launched jobs; passing false means a
        // failure shows only the message, not a toast.
        requestTask(false)
    }

    override fun onResume() {
        super.onResume()
        // Back from TikTok, or from Login after the guest logged in.
        if (isFollowing) {
            isFollowing = false
            checkAction(true)
        } else if (isLiking) {
            isLiking = false
            checkAction(false)
        } else if (viewModel.guestMode.value == true && !TikTokManager.isGuest) {
            requestTask(false)
        }
    }

    override fun onClick(v: View) {
        // The task is read at tap time; with none loaded, action and skip do nothing, while
        // refresh and login still work.
        val task = viewModel.taskData.value?.data
        when (v.id) {
            R.id.tv_action -> if (task != null) {
                lifecycleScope.launch {
                    // isDispence 1 is a follow task; every other value is treated as a like of
                    // task.postUrl.
                    if (task.isDispence == 1) beforeFollow(viewModel, FollowClickCallback(this@EarnFragment))
                    else beforeLikeTask(viewModel, task.postUrl, LikePostAction(this@EarnFragment), requireContext())
                }
            }
            R.id.tv_skip -> if (task != null) lifecycleScope.launch { viewModel.skipTaskCoroutine() }
            R.id.tv_refresh -> requestTask(true)
            R.id.layout_not_login -> navigateToLogin()
        }
    }

    private fun requestTask(refresh: Boolean) {
        // A request already in flight drops this call, and a refresh tap at that moment is not
        // queued.
        if (loading) return
        loading = true
        // Kept so that onTaskLoaded can add a toast only to failures the user asked for.
        refreshing = refresh
        viewModel.getTask()
    }

    private fun onGuestChanged(guest: Boolean) {
        binding.layoutNotLogin.root.visibility = if (guest) View.VISIBLE else View.GONE
        if (guest) ClearLoadingFlagsAction(true, this)()
    }

    private fun onTaskLoaded(result: DispenceTaskData?) {
        // Copied before ClearRefreshFlagsAction runs, so the check below uses the value that
        // requestTask set.
        val refreshed = refreshing
        ClearRefreshFlagsAction(true, this)()
        val task = result?.data
        if (task == null) {
            // A result without data is the backend's "no task"; none at all is a failed request.
            showMessage(if (result == null) R.string.check_you_network_try else R.string.earn_no_more_task)
            // For example, a refresh that fails shows the network message in place of the card and
            // also a toast, while the same failure on the first load shows only the message.
            if (result == null && refreshed) ToastUtils.show(R.string.check_you_network_try, 0)
            return
        }
        showMessage(null)
        binding.tvNickname.text = task.nickname
        binding.tvAction.text = if (task.isDispence == 1) getString(R.string.earn_follow, TikTokManager.FOLLOW_COINS)
        else getString(R.string.earn_like, TikTokManager.LIKE_COINS)
        // The video view stays hidden until onVideoLoaded has a URL to play, so a new task never
        // shows the previous task's video.
        binding.videoView.visibility = View.GONE
        // faceUrl gives a first image, which onTargetUserLoaded or onVideoLoaded may replace with
        // the avatar or video cover read from TikTok.
        Glide.with(this).load(task.faceUrl).placeholder(R.drawable.ic_place_holder).into(binding.ivCover)
        loadTarget(task)
    }

    /** Reads the task's target from TikTok; a deleted or private one is reported, then the next task is asked for. */
    private fun loadTarget(task: Data) {
        lifecycleScope.launch {
            val invalid = if (task.isDispence == 1) {
                SearchUserJob(viewModel, task.nickname)
                // A null targetUser counts as not private, so a failed search keeps the task.
                viewModel.targetUser.value?.privateAccount == true
            } else {
                // A null result gives a null code, which is not in the list, so a failed read is
                // not taken as a deleted or private video.
                GetVideoInfoCoroutine(viewModel, task.postUrl)()?.code in INVALID_VIDEO_CODES
            }
            // Only an invalid target asks for the next task; a failed read leaves the network
            // message set by the observers.
            if (invalid) requestTask(false)
        }
    }

    private fun onTargetUserLoaded(user: UserInfo2?) {
        if (user == null) {
            showMessage(R.string.check_you_network_try)
        } else if (!user.privateAccount) {
            binding.tvNickname.text = user.nickname
            Glide.with(this).load(user.avatarMedium).placeholder(R.drawable.ic_place_holder).into(binding.ivCover)
        }
    }

    private fun onVideoLoaded(video: VideoInfo?) {
        if (video == null) {
            showMessage(R.string.check_you_network_try)
            return
        }
        // The first non-empty cover is used; with none, neither a cover nor the video is set, and
        // the card keeps the faceUrl image.
        val cover = video.covers?.firstOrNull { it.isNotEmpty() } ?: return
        Glide.with(this).load(cover).placeholder(R.drawable.ic_place_holder).into(binding.ivCover)
        lifecycleScope.launch {
            // Requires urls to be non-null and non-empty whenever a cover exists, because !! and
            // first() throw otherwise.
            val url = ResolveUrlJob(video, video.urls!!.first())()
            binding.videoView.visibility = View.VISIBLE
            binding.videoView.setVideoURI(Uri.parse(url))
            binding.videoView.start()
        }
    }

    /** Back from TikTok: the counts read again decide whether the follow or the like was done. */
    private fun checkAction(follow: Boolean) {
        // Cleared first, so it is reset even when no task is left to check.
        TikTokManager.navigatedToTikTok = false
        val task = viewModel.taskData.value?.data ?: return
        lifecycleScope.launch {
            viewModel.checking.value = true
            // The reads run on IO. Because of ||, the second check in each pair runs only when the
            // first returns false: for a follow, the target's follower count is tried before the
            // user's own following count.
            val done = withContext(Dispatchers.IO) {
                if (follow) viewModel.judgeByUserFollowerCount(task.nickname) || viewModel.judgeByUserFollowingCount()
                else viewModel.judgeByVideoLikedCount() || viewModel.judgeByUserLikedCount()
            }
            viewModel.checking.value = false
            if (done) viewModel.likeOrFollow()
            else ToastUtils.show(if (follow) R.string.earn_follow_not_done else R.string.earn_like_not_done, 0)
        }
    }

    /** 1: skipped, on to the next task; 2: the skip failed. */
    private fun onSkipped(progress: Int) {
        // Any value other than 1 shows the network toast, not only 2.
        if (progress == 1) requestTask(false) else ToastUtils.show(R.string.check_you_network_try, 0)
    }

    /** The task was reported (or the report failed): the toolbar shows the balance, and the next task comes. */
    private fun onCoinsChanged() {
        (activity as? MainActivity)?.loadUserData()
        // as? gives null outside MainActivity, and then only the next task is asked for.
        requestTask(false)
    }

    /** The task card, or in its place the message with the refresh button. */
    private fun showMessage(message: Int?) {
        // Passing null shows the card; any string id hides the card and shows that text instead.
        binding.llTask.visibility = if (message == null) View.VISIBLE else View.GONE
        binding.llMessage.visibility = if (message == null) View.GONE else View.VISIBLE
        if (message != null) binding.tvMessage.setText(message)
    }
}
