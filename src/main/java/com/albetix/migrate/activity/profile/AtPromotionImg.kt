/*
 * Lets the user pick a promotion image, upload it, preview it, and submit its URL to the server.
 * btn_up asks for storage permission and opens MultiImageSelectorActivity for one image. The
 * result comes back through onActivityResult or onNewIntent into doUpload, which sends it through
 * HnbUpLoadService resized to 660x330. The upload callback stores the remote URL in imgUrl, which
 * btn_commit posts; on state 0 the URL is saved under "key_talent_image" and the screen closes.
 * btn_reset swaps in the default image from the launch extras, and onDestroy releases the shared
 * uploader.
 */
package com.albetix.migrate.activity.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.albetix.migrate.AppConfig
import com.albetix.migrate.R
import com.albetix.migrate.base.BaseActivity
import com.albetix.migrate.base.BasicApplication
import com.albetix.migrate.gallery.bean.LocalImage
import com.albetix.migrate.gallery.ui.MultiImageSelectorActivity
import com.albetix.migrate.http.HttpException
import com.albetix.migrate.http.HttpRequest
import com.albetix.migrate.http.callback.JSONObjectCallback
import com.albetix.migrate.image.HnbUpLoadService
import com.albetix.migrate.model.image.ObjPicture
import com.albetix.migrate.utils.AgSP
import com.albetix.migrate.utils.LogUtil
import com.albetix.migrate.utils.ToastUtil
import com.albetix.migrate.utils.UtilList
import com.albetix.migrate.utils.UtilUI
import com.albetix.migrate.utils.UtilWeb
import com.albetix.migrate.utils.permission.util.PermissionUtils
import kotlinx.android.synthetic.main.layout_at_promotion_img.*
import org.json.JSONObject
import java.util.ArrayList

class AtPromotionImg : BaseActivity(), View.OnClickListener {

    override fun getActionBarTitle(): String {
        return "我的推广"
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_at_promotion_img
    }

    /**
     * This is the URL that commit sends. It is set from the launch extras, by reset, or by a
     * finished upload, and a null value is sent as an empty string.
     */
    var imgUrl: String? = null
    /**
     * The fallback image restored by btn_reset. It comes only from the second entry of the launch
     * extras.
     */
    var defaultImage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListener()
        intent?.getStringArrayExtra("com.albetix.albetix.intent_extra_key")?.let {
            // The array needs at least two entries, the current image then the default. With
            // fewer, both fields stay null and nothing is shown.
            if (it.size > 1) {
                imgUrl = it[0]
                defaultImage = it[1]
                if (!TextUtils.isEmpty(imgUrl)) {
                    img_show.scaleType = ImageView.ScaleType.FIT_XY
                    Glide.with(context).load(imgUrl).into(img_show)
                }
            }
        }

    }

    private fun initListener() {
        btn_commit.setOnClickListener(this)
        btn_up.setOnClickListener(this)
        btn_reset.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_commit -> {
                // The button is disabled for the duration of the request so repeated taps cannot
                // send duplicates; both callbacks re-enable it.
                btn_commit.isEnabled = false
                showLoadingDialog("")
                HttpRequest(AppConfig.URL_DAREN_IMAGE, object : JSONObjectCallback() {
                    override fun onSuccess(result: JSONObject?) {
                        dismissLoadingDialog()
                        btn_commit.isEnabled = true
                        // Only state 0 counts as success. A reply with any other state just
                        // dismisses the dialog and leaves the screen open with no message.
                        if (result != null && result.optInt("state") == 0) {
                            ToastUtil.showMessage(result.getString("data"))
                            AgSP.putStringToSP("key_talent_image", imgUrl)
                            UtilUI.closeActivity(this@AtPromotionImg)
                        }
                    }

                    override fun onError(exception: HttpException?, result: JSONObject?) {
                        dismissLoadingDialog()
                        btn_commit.isEnabled = true
                        ToastUtil.showMessage(result?.getString("data"))
                    }
                }).apply {
                    addParam("talent_pormotion_image", imgUrl ?: "")
                }.start()
            }

            R.id.btn_up -> {
                openGallery()
            }
            R.id.btn_reset->{
                // Reset does nothing when there is no default. Otherwise it also re-enables
                // commit, so the default can be submitted.
                if(!TextUtils.isEmpty(defaultImage)){
                    Glide.with(context).load(defaultImage).into(img_show)
                    imgUrl=defaultImage
                    btn_commit.isEnabled=true
                }
            }
        }
    }

    private fun openGallery() {
        val componentActivity = this
        // The callback receives whether the storage permission was granted. The selector opens
        // only on a grant; a denial shows a toast.
        PermissionUtils.showPermissionDialog(this, "存储权限\n1.在用户需要上传头像时，允许访问移动设备上的图片\n2.在App更新时下载最新安装包\n3.海外置业指南中打开文档\n4.发帖时选择图片等", { granted ->
            if (granted) {
                // 进入相册 打开类
                val intent = Intent(componentActivity, MultiImageSelectorActivity::class.java)
                intent.putExtra("extra_scroll_mode", 0)
                // 是否显示拍照
                intent.putExtra("show_camera", false)
                // 最大可选数量
                intent.putExtra("max_select_count", 1)
                // 选择模式
                intent.putExtra("select_count_mode", 1)
                // javaClass here resolves to the enclosing activity, so the selector receives the
                // name "AtPromotionImg".
                intent.putExtra("com.albetix.albetix.intent_extra_key_2", javaClass.getSimpleName())
                // The selection returns to onActivityResult under REQUEST_IMAGE.
                startActivityForResult(intent, REQUEST_IMAGE)
            } else {
                ToastUtil.showMessage("请授予文件存储权限！")
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored, as is a null data intent.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                if (data != null) {
                    // 来自相册选择
                    val images = data
                            .getParcelableArrayListExtra<LocalImage>("local_result")
                    doUpload(images)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (null != intent) {
            // Images can also arrive on a new intent under the same key as the launch extras; both
            // paths end in doUpload.
            val images = intent
                    .getParcelableArrayListExtra<LocalImage>("com.albetix.albetix.intent_extra_key")
            doUpload(images)
        }
    }

    /**
     * Only the first image is used. An empty list or an empty local path returns silently, and
     * when offline a toast is shown instead of uploading.
     */
    fun doUpload(images: ArrayList<LocalImage>?) {
        // 开始上传
        if (!UtilList.isEmpty(images)) {
            val local = images?.get(0)?.local
            if (TextUtils.isEmpty(local)) {
                return
            }
            if (UtilWeb.isOnline(this)) {
                showLoadingDialog("")
                val listener = object : HnbUpLoadService.UploadProgressListener {
                    override fun showImage(iCount: Int, localPath: String?, remotePath: String?) {
                        LogUtil.d("Promo", "===== " + remotePath)
                        // The UI changes are posted to the main thread. imgUrl changes only here,
                        // so commit sends the uploaded remote path rather than the local file.
                        runOnUiThread {
                            dismissLoadingDialog()
                            img_show.scaleType = ImageView.ScaleType.FIT_XY
                            Glide.with(context).load(remotePath).into(img_show)
                            btn_commit.isEnabled = true
                            imgUrl = remotePath
                        }
                    }
                    override fun imageExits(iCount: Int, localPath: String?, remotePath: String?) {
                        dismissLoadingDialog()
                    }

                    override fun uploading(count: Int, actCount: Int, fileName: String?) {}
                }
                // The uploader is fetched through getInstance and configured with this screen's
                // listener, resizing the image to 660x330 before it goes to the upload URL.
                HnbUpLoadService.getInstance(this, 1, null, null)
                        .withUpLoadUrl("https://imgupload.example/image/saveWithCommonReturn")
                        .withHandler(BasicApplication.getHandler()).stopThread(false)
                        .needResize(true).fixSize(660, 330)
                        .setProgressListener(listener)
                        .exec(listOf(ObjPicture(images?.get(0)?.local,0)))
            } else {
                ToastUtil.showMessage(R.string.net_error_remind)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the static uploader instance set up with this activity's listener and sets its
        // static stop flag.
        HnbUpLoadService.instance=null
        HnbUpLoadService.stopThread=true
    }

    companion object {
        /**
         * The request code that onActivityResult matches for gallery results.
         */
        val REQUEST_IMAGE = 606
    }

}
