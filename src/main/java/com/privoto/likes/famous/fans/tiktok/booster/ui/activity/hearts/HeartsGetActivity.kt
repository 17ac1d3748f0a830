/*
 * Lets the user pick a video to get hearts for, either by tapping one of their posts in a
 * three-column grid or by pasting a video link, and then opens HeartsGetTaskActivity for that
 * post. The view model reports back through LiveData: itemList fills the grid, coins updates the
 * toolbar, videoInfo answers a pasted link and userStatus answers a tapped post. followersHearts
 * and coinsSpend come in with the launching intent and are passed on unchanged to the task screen.
 * The loading dialog is dismissed whenever videoInfo or userStatus emits.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.hearts

import com.privoto.likes.famous.fans.tiktok.booster.views.AnalyticsTracker2
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.privoto.likes.famous.fans.tiktok.booster.R
import com.privoto.likes.famous.fans.tiktok.booster.adapter.PostAdapter
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseActivity
import com.privoto.likes.famous.fans.tiktok.booster.bean.common.Item
import com.privoto.likes.famous.fans.tiktok.booster.bean.video.VideoInfo
import com.privoto.likes.famous.fans.tiktok.booster.databinding.ActivityGetHeartsBinding
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin.GetCoinsActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.VideoItemDecoration
import com.privoto.likes.famous.fans.tiktok.booster.views.HeartsGetToolBarListener
import com.privoto.likes.famous.fans.tiktok.booster.views.HeartsItemClickListener
import com.privoto.likes.famous.fans.tiktok.booster.views.LoadingDialog2
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import com.privoto.likes.famous.fans.tiktok.booster.views.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HeartsGetActivity : BaseActivity() {

    /**
     * Both are created lazily on first use, and they are public through getViewModel and
     * getLoadingDialog so code holding this activity can reach them.
     */
    private val viewModelLazy = lazy { ViewModelProvider(this)[HeartsGetViewModel::class.java] }
    private val loadingDialogLazy = lazy { LoadingDialog2(this) }

    //关注数
    private var followersHearts = 0
    //花费数
    private var coinsSpend = 0

    /**
     * The same list object is handed to PostAdapter, so onDataChanged changes it in place rather
     * than replacing it, and the adapter keeps seeing the current items.
     */
    private lateinit var data: ArrayList<Item>
    lateinit var adapter: PostAdapter
    private lateinit var binding: ActivityGetHeartsBinding
    /**
     * When userStatus is 1, onStatusChanged reads this item's id, cover and author id. A null
     * item, id or author id there throws at the !! before the task screen opens.
     */
    var currentItem: Item? = null

    /**
     * Click handlers are attached as soon as the layout is inflated. initView reads binding, so it
     * depends on this having run first.
     */
    override fun getBinding(): ViewBinding {
        binding = ActivityGetHeartsBinding.inflate(layoutInflater)
        binding.btnNext.setOnClickListener { view -> onNextClick(view) }
        binding.btnPaste.setOnClickListener { view -> onPasteClick(view) }
        return binding
    }

    override fun initView() {
        AnalyticsTracker2.sendEvent("getheart_choose")
        binding.toolsBar.apply {
            setListener(HeartsGetToolBarListener(this@HeartsGetActivity))
            setCoinsListener { startActivity(Intent(this@HeartsGetActivity, GetCoinsActivity::class.java)) }
            setFaqVisible(false)
            setBackVisible(true)
            applyCoinStyle(this@HeartsGetActivity, false)
            setTitle(getString(R.string.get), getString(R.string.hearts))
        }

        binding.rvPost.layoutManager = GridLayoutManager(this, 3)
        binding.rvPost.addItemDecoration(VideoItemDecoration(3, 2f, false))
        getViewModel().coins.observe(this) { coins -> onCoinsChanged(coins) }
        getViewModel().videoInfo.observe(this) { videoInfo -> onVideoInfoChanged(videoInfo) }
        getViewModel().userStatus.observe(this) { status -> onStatusChanged(status) }

        data = arrayListOf()
        adapter = PostAdapter(data)
        binding.rvPost.adapter = adapter

        // This observer is registered only after data and adapter are set, because onDataChanged
        // uses both lateinit fields.
        getViewModel().itemList.observe(this) { list -> onDataChanged(list) }
        val model = getViewModel()
        val uniqueId = TikTokManager.uniqueId
        // The user's videos are loaded on the IO dispatcher, and the results come back through
        // itemList.
        GlobalScope.launch(Dispatchers.IO) { model.getUserVideos(uniqueId) }
        // Both extras default to 0 if the launching intent did not include them.
        followersHearts = intent.getIntExtra("INTENT_FOLLOWERS_HEARTS", 0)
        coinsSpend = intent.getIntExtra("INTENT_COINS_SPEND", 0)

        adapter.setOnItemClickListener(HeartsItemClickListener(this))
    }

   /**
    * A null list leaves the grid empty. Every update redraws the whole adapter.
    */
   fun onDataChanged(itemList: List<Item>?) {
        data.clear()
        itemList?.let {
            data.addAll(itemList)
        }
        adapter.notifyDataSetChanged()
    }

    fun onNextClick(view: View?) {
        val url = binding.editUrl.text.toString()
        // An empty field does nothing, so the dialog is not shown and no lookup starts.
        if (url.isEmpty()) return
        loadingDialogLazy.value.show()
        val model = getViewModel()
        GlobalScope.launch(Dispatchers.Main) { model.getVideoInfo(url) }
    }

    fun onPasteClick(view: View?) {
        val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Only the first clip item is used. coerceToText turns a non-text clip into text. The
        // cursor is then moved to the end, so a pasted 30-character link leaves it at position 30.
        if (cmb.primaryClip == null) {
            return
        }
        if (cmb.primaryClip!!.itemCount > 0) {
            val addedText = cmb.primaryClip!!.getItemAt(0).coerceToText(this)
            binding.editUrl.setText(addedText)
            val pasteText = binding.editUrl.text
            val pastePosition = pasteText?.length ?: 0
            binding.editUrl.setSelection(pastePosition)
        }
    }

    /**
     * Because a string template is used, a null value is shown as the text "null".
     */
    fun onCoinsChanged(coins: Long?) {
        binding.toolsBar.setCoinNum("$coins")
    }

    fun onVideoInfoChanged(videoInfo: VideoInfo?) {
        loadingDialogLazy.value.dismiss()
        if (videoInfo == null) {
            ToastUtils.show(getString(R.string.check_video_infon_error))
            return
        }
        AnalyticsTracker2.sendEvent("getheart_paste_link")
        // A null or empty covers list gives an empty cover. A null uid throws at the !! before the
        // task screen opens.
        startTaskActivity(followersHearts, coinsSpend, videoInfo.id, videoInfo.covers?.firstOrNull() ?: "", 0, uid = videoInfo.uid!!)
    }

    /**
     * Status 1 opens the task screen with isSelf 1. Status 2 only closes the dialog. Status 3
     * shows a private-account message. Any other value just dismisses the dialog.
     */
    fun onStatusChanged(status: Int?) {
        loadingDialogLazy.value.dismiss()
        when (status) {
            1 -> startTaskActivity(followersHearts, coinsSpend, currentItem?.id!!, currentItem?.video?.cover?: "", 1, uid = currentItem?.author?.id!!)
            2 -> {}
            3 -> ToastUtils.show(getString(R.string.private_account_tips))
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * isSelf is 0 for a pasted link and 1 for a tapped post. The two count keys are the same ones
     * initView reads, so the values carry forward from screen to screen.
     */
    private fun startTaskActivity(followersHearts: Int, coinsSpend: Int, postId: String, cover: String, isSelf: Int, uid: String) {
        val intent = Intent(this, HeartsGetTaskActivity::class.java)
        intent.putExtra("INTENT_FOLLOWERS_HEARTS", followersHearts)
        intent.putExtra("INTENT_COINS_SPEND", coinsSpend)
        intent.putExtra("INTENT_POST_ID", postId)
        intent.putExtra("INTENT_COVER", cover)
        intent.putExtra("INTENT_IS_SELF", isSelf)
        intent.putExtra("INTENT_UID", uid)
        startActivity(intent)
    }

    fun getViewModel() = viewModelLazy.value
    fun getLoadingDialog() = loadingDialogLazy.value
}
