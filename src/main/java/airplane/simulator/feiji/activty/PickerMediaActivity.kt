/*
 * Shows a four-column grid of local pictures, videos or audio files, lets the user select items,
 * and returns the selection to the caller. initView reads a PickerMediaParameter from the intent
 * and builds the adapter, seeding it with any preselected items. It then asks for
 * MANAGE_EXTERNAL_STORAGE. Once that is granted, loadMediaByType picks a MediaLoader call, and its
 * callback fills the adapter and switches between the grid and the empty view. Confirming checks
 * that something is selected and that the minimum count is met, then sets the result and finishes.
 */
package airplane.simulator.feiji.activty

import airplane.simulator.feiji.R
import airplane.simulator.feiji.ViewIds
import airplane.simulator.feiji.ad.AdActivity
import airplane.simulator.feiji.adapter.MediaPickerAdapter
import airplane.simulator.feiji.entity.MediaModel
import airplane.simulator.feiji.entity.PickerMediaParameter
import airplane.simulator.feiji.util.MediaLoader

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout

class PickerMediaActivity : AdActivity() {
    /**
     * Holds the loaded items and the selection. It is assigned in initView before any permission
     * request, so the loader callbacks and confirmSelection can use it.
     */
    private lateinit var adapter: MediaPickerAdapter
    private lateinit var title: String
    /**
     * Falls back to a default PickerMediaParameter when the intent has no extra. Its type, min and
     * max drive the title, the loader and both count tips.
     */
    private lateinit var pickerMediaParameter: PickerMediaParameter

    override fun getLayoutId(): Int {
        return R.layout.activity_picker_media
    }

    override fun initView() {

        findViewById<QMUITopBarLayout>(ViewIds.topBar).apply {
            addLeftBackImageButton().setOnClickListener {
                finish()
            }
            // The confirm button reuses R.id.qmui_dialog_edit_right_icon as its view id.
            addRightTextButton("确定", R.id.qmui_dialog_edit_right_icon).setOnClickListener {
                confirmSelection()
            }
        }

        showBanner(
            findViewById(ViewIds.adContainer),
            findViewById(ViewIds.bannerContainer),
        )
        pickerMediaParameter =
            intent.getParcelableExtra("PickerMediaOptions") ?: PickerMediaParameter()
        // The title word is used in the top bar, the empty-view messages and the tips. Any type
        // other than picture or video is treated as audio.
        this.title = when (pickerMediaParameter.type) {
            PickerMediaParameter.TYPE_PICTURE -> "图片"
            PickerMediaParameter.TYPE_VIDEO -> "视频"
            else -> "音频"
        }
        findViewById<QMUITopBarLayout>(ViewIds.topBar).apply {
            setTitle("选择$title")
        }
        // Preselected items are passed to the adapter only when the "PickerMedia" list exists and
        // is non-empty. Both branches start with an empty item list, which a loader fills later.
        adapter = if (intent.getParcelableArrayListExtra<MediaModel>("PickerMedia")
                ?.isNotEmpty() == true
        ) MediaPickerAdapter(
            mutableListOf(),
            pickerMediaParameter.max,
            intent.getParcelableArrayListExtra("PickerMedia")!!

        ) else MediaPickerAdapter(
            mutableListOf(),
            pickerMediaParameter.max,
        )
        adapter.setSelectionLimitListener(object : MediaPickerAdapter.OnSelectionLimitListener {
            override fun onLimitReached() {
                // Pictures use one measure word and other types another. For example, max 9 with
                // pictures gives the tip "最多9张图片".
                val unitText = if (pickerMediaParameter.type == PickerMediaParameter.TYPE_PICTURE) "张" else "个"
                showTip(
                    findViewById(
                        ViewIds.topBar
                    ), "最多${pickerMediaParameter.max}${unitText}${title}"
                )
            }
        })
        findViewById<RecyclerView>(ViewIds.recyclerPickerMedia).apply {
            layoutManager = GridLayoutManager(this@PickerMediaActivity, 4)
            adapter = this@PickerMediaActivity.adapter
            (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)

        }
        XXPermissions.with(this).apply {
            permission(Permission.MANAGE_EXTERNAL_STORAGE)

        }.request(object : OnPermissionCallback {
            override fun onGranted(
                permissions: MutableList<String>,
                allGranted: Boolean
            ) {
                // Only a full grant loads media; a partial grant shows the same rationale as a
                // denial.
                if (allGranted) loadMediaByType()
                else showPermissionRationale()
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                showPermissionRationale()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume while the permission is held. This also covers returning from
        // the settings page opened by the rationale button. "正在加载..." stays visible until a loader
        // callback calls updateContentVisibility.
        if (XXPermissions.isGranted(
                this, Permission.MANAGE_EXTERNAL_STORAGE
            )
        ) {
            findViewById<QMUIEmptyView>(ViewIds.emptyView).apply {
                show(true, "正在加载...", null, null, null)
            }
            loadMediaByType()
        }
    }

    private fun updateContentVisibility() {
        // With zero items, the empty view shows "暂无" plus the title, and the grid's visibility is
        // left unchanged.
        if (adapter.itemCount > 0) {
            findViewById<QMUIEmptyView>(ViewIds.emptyView).hide()
            findViewById<RecyclerView>(ViewIds.recyclerPickerMedia).apply {
                visibility = View.VISIBLE
            }
        } else {
            findViewById<QMUIEmptyView>(ViewIds.emptyView).show(
                false, "暂无$title", null, null, null
            )
        }
    }

    private fun loadMediaByType() {

        // Uses the same type mapping as the title, so an unknown type loads audio.
        when (pickerMediaParameter.type) {
            PickerMediaParameter.TYPE_PICTURE -> loadImages()
            PickerMediaParameter.TYPE_VIDEO -> loadVideos()
            else -> loadAudios()
        }
    }

    private fun loadAudios() {
        MediaLoader.loadAudios(this, object : MediaLoader.MediaCallback {
            override fun onLoaded(mediaList: ArrayList<MediaModel>) {
                adapter.setList(mediaList)
                updateContentVisibility()

            }
        })
    }

    private fun loadImages() {
        MediaLoader.loadImages(this, object : MediaLoader.MediaCallback {
            override fun onLoaded(mediaList: ArrayList<MediaModel>) {
                adapter.setList(mediaList)
                updateContentVisibility()

            }
        })
    }

    private fun loadVideos() {
        MediaLoader.loadVideos(this, object : MediaLoader.MediaCallback {
            override fun onLoaded(mediaList: ArrayList<MediaModel>) {
                adapter.setList(mediaList)
                updateContentVisibility()

            }
        })
    }

    private fun confirmSelection() {
        val selectedList = adapter.getSelected()
        // The empty check runs first, so no selection gives the "请选择" tip. For example, with min 3
        // and 2 selected pictures, the tip is "最少3张图片" and the screen stays open.
        if (selectedList.isEmpty()) {
            showTip(findViewById(ViewIds.topBar), "请选择$title")
            return
        }
        val count = adapter.getSelected().size

        // 若未满足最小要求
        if (count < pickerMediaParameter.min) {
            val unitText = if (pickerMediaParameter.type == PickerMediaParameter.TYPE_PICTURE) "张" else "个"
            showTip(
                findViewById(ViewIds.topBar),
                "最少${pickerMediaParameter.min}${unitText}${title}",
            )
            return
        }
        // The selection is returned under the same "PickerMediaOptions" key that carried the
        // incoming parameter.
        val data = Intent().apply {
            putExtra(
                "PickerMediaOptions",
                adapter.getSelected()
            )
        }

        // 设置结果并返回
        setResult(PickerMediaParameter.RESULT_OK, data)
        finish()
    }

    private fun showPermissionRationale() {
        findViewById<QMUIEmptyView>(ViewIds.emptyView).apply {
            // The message's button opens the system permission page. Nothing loads here; loading
            // resumes through onResume once the permission is held.
            show(false, "未授予访问存储权限，无法访问本地$title！", "", "去授权", View.OnClickListener {
                XXPermissions.startPermissionActivity(
                    this@PickerMediaActivity,
                    Permission.MANAGE_EXTERNAL_STORAGE
                )
            })
        }
    }

}
