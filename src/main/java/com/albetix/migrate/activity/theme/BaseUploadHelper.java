/*
 * Lets a screen attach up to a configurable number of images from the gallery or camera, show them
 * in a five-column grid and upload them while tracking progress. Selections arrive in
 * onActivityResult and are appended to selectPathList. initGridView then rebuilds the path and
 * position lists from that list, binds the adapter and hands the positions to HnbUpLoadService.
 * Each finished upload, reported either by an HnbHandler message or by the already-exists
 * callback, adds one step to progressBar2; once the bar passes 100, posting, item clicks and
 * removal are enabled again. The posting flag and the uploaded-image list are static, so every
 * instance shares them, and onDestroy resets most of that shared state.
 */
package com.albetix.migrate.activity.theme;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.daily.AtPostDaily;
import com.albetix.migrate.activity.profile.AtFeedBack;
import com.albetix.migrate.adapter.image.AdImagePicker;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.dialog.ImageSelectorPopupWindow;
import com.albetix.migrate.gallery.bean.Image;
import com.albetix.migrate.gallery.bean.LocalImage;
import com.albetix.migrate.gallery.ui.AtImageFilter;
import com.albetix.migrate.gallery.ui.MultiImageSelectorActivity;
import com.albetix.migrate.image.HnbUpLoadService;
import com.albetix.migrate.listener.OnImageUploadFinishedListener;
import com.albetix.migrate.listener.OnImageViewListener;
import com.albetix.migrate.listener.OnShowImageListener;
import com.albetix.migrate.listener.STaskNetListener;
import com.albetix.migrate.model.image.ObjImage;
import com.albetix.migrate.model.image.ObjPicture;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.SystemUtil;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilFile;
import com.albetix.migrate.utils.UtilList;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.utils.UtilWeb;
import com.albetix.migrate.utils.permission.util.PermissionUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加图片到Gridview的基类
 */
public class BaseUploadHelper extends BaseActivity implements OnImageViewListener, ImageSelectorPopupWindow.OnImageSelectorListener, OnImageUploadFinishedListener {

    public static final String TAG = "BaseUploadHelper";
    /**
     * Created in afterGetPermission; initGridView passes it to the upload service and imageExits
     * posts on it, so both rely on afterGetPermission having run first.
     */
    protected HnbHandler mHandler;
    /**
     * Set false when a new selection starts uploading and true when the progress bar reaches 100;
     * onRemoveBtnClicked ignores removals while it is false.
     */
    private boolean uploadFinished;
    /**
     * Gates onImageItemClick; initGridView sets it from its argument and updateProgressBar sets it
     * back to true on completion.
     */
    private Boolean itemClickable;

    //***ButterKnife id***
    @BindView(R.id.updateTV)
    TextView updateTV;
    @BindView(R.id.ll_image)
    RecyclerView gridView;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar2;
    @BindView(R.id.parentPanel)
    public View parentPanel;
    //***ButterKnife id***
    String[] areaArray = null;
    /**
     * Rebuilt by getNeedDataList so that entry i pairs the local path of selectPathList entry i
     * with the index i.
     */
    public List<ObjPicture> posList = new ArrayList<>();
    /**
     * Local paths in the same order as selectPathList; the adapter shows this list and
     * onRemoveBtnClicked removes from both at the same index, so the two must stay aligned.
     */
    public ArrayList<String> pathList = new ArrayList<String>();
    /**
     * Holds the paths of the last gallery result (replaced wholesale in onActivityResult) or,
     * after initGalleryNumber, the local paths of the type-1 entries.
     */
    public ArrayList<String> galleryPathList = new ArrayList<String>();
    /**
     * Master list of chosen images; type 1 marks a gallery pick and type 0 a camera shot, as set
     * in onActivityResult.
     */
    public ArrayList<ObjImage> selectPathList = new ArrayList<>();

    /**
     * File the camera writes its photo to; created anew by each openCamera call.
     */
    public File tmpFile;
    /**
     * Uri handed to the camera: a MediaStore insert on API 24 and above, a plain file Uri below
     * that.
     */
    private Uri fileUri;
    /**
     * Gallery slots left after camera shots; recomputed by initGalleryNumber and decremented for
     * each camera result.
     */
    private int galleryNumber = 9;
    /**
     * Cap on selected images; setMaxSelectImageCount changes it together with galleryNumber.
     */
    public int TOTAL_NUM = 9;

    public AdImagePicker adImagePicker;
    /**
     * Static lists shared by every instance of this class and its subclasses; upLoadedImgList
     * collects local/remote pairs as uploads finish and is consulted when an image is removed.
     */
    public static ArrayList<ObjImage> realUrlList = new ArrayList<>();
    public static ArrayList<ObjImage> upLoadedImgList = new ArrayList<>();

    /**
     * Static flag cleared while a selection uploads and set again when progress reaches 100 or the
     * screen is destroyed; onImageItemClick opens the preview only while it is true.
     */
    public static boolean isReadyToPost = true;
    private TextView tv_pic_detail;
    public final int OPEN_GALLERY_CODE = 11;
    public final int OPEN_CEMERA_CODE = 22;
    public final int REQUEST_IMAGE = 2;
    /**
     * Camera output path restored from saved state; used as the last fallback when a camera result
     * arrives after the activity was recreated and fileUri is no longer set.
     */
    private String fileUriPath;

    @Override
    public String getActionBarTitle() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return -2147483645;
    }

    @Override
    public void afterGetPermission() {
        // itemClickable starts true here; tv_pic_detail is looked up without binding, so it can be
        // null on layouts without that id, and updateNoticeImgNumber checks for that.
        mHandler = new HnbHandler(this);
        itemClickable = true;
        tv_pic_detail = (TextView) findViewById(R.id.tv_pic_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output path saved by onSaveInstanceState, so a photo taken while the
        // activity was recreated can still be added.
        if (savedInstanceState != null) {
            if (fileUri == null)
                fileUriPath = savedInstanceState.getString("fileUri");
        }
    }

    /**
     * Sets the overall cap and the gallery allowance to the same value; a later initGalleryNumber
     * lowers the allowance by the number of camera shots.
     */
    public void setMaxSelectImageCount(int maxSelectImageCount) {
        galleryNumber = maxSelectImageCount;
        TOTAL_NUM = maxSelectImageCount;
    }

    protected void openCamera() {
        // Counts the selected entries beyond the latest gallery result; e.g. 5 selected, 3 of them
        // from the gallery, gives 2, which must stay below TOTAL_NUM for the camera to open.
        final int realSelectCount = selectPathList.size() - galleryPathList.size();

        if (realSelectCount < TOTAL_NUM) {
            tmpFile = UtilFile.initFile();
            Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePhotoIntent.putExtra("orientation", 0);

            // From API 24 a file Uri cannot be passed to another app, so the output location is
            // registered with MediaStore and its content Uri is used instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, tmpFile.getAbsolutePath());
                fileUri = getApplicationContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {
                fileUri = Uri.fromFile(tmpFile);
            }
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            startActivityForResult(takePhotoIntent, OPEN_CEMERA_CODE);
        } else {
            ToastUtil.showMessage(R.string.msg_amount_limit);
        }
    }

    protected void pickImage() {

        String permissionText = "存储权限\n1.在用户需要上传头像时，允许访问移动设备上的图片\n2.在App更新时下载最新安装包\n3.海外置业指南中打开文档\n4.发帖时选择图片等";
        // The picker opens only after the storage permission is granted; its result comes back to
        // onActivityResult under REQUEST_IMAGE.
        PermissionUtils.showPermissionDialog(this, permissionText, granted -> {
            if (granted) {
                Intent intent = new Intent(this, MultiImageSelectorActivity.class);
                // 是否显示摄像头
                intent.putExtra("show_camera", false);
                // 最大可选整数
                intent.putExtra("max_select_count", TOTAL_NUM - selectPathList.size());
                // 选择模式
                intent.putExtra("select_count_mode", 1);
                // Tells the picker which screen opened it: AtTheme, AtFeedBack, AtPostDaily, or an
                // empty string for any other subclass.
                intent.putExtra("com.albetix.albetix.intent_extra_key_2", activity instanceof AtTheme ? "AtTheme" : activity instanceof AtFeedBack ? "AtFeedBack" : activity instanceof AtPostDaily ? "AtPostDaily" : "");
                startActivityForResult(intent, REQUEST_IMAGE);
            } else {

                ToastUtil.showMessage("缺少存储权限！");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);


    }

    /**
     * Adds progress to the bar and shows a counter based on the bar's value before the step. With
     * 3 images the step is 100/3+1 = 34: the calls see 0, 34 and 68 and show 1/3, 2/3 and 3/3. The
     * third call reaches 102, which hides the bar and counter and re-enables posting, clicks and
     * removal.
     */
    protected synchronized void updateProgressBar(ProgressBar progressBar_one, int progress) {
        if (progressBar_one == null) {
            return;
        }
        int currentProgress = progressBar_one.getProgress();
        int newProgress = currentProgress + progress;
        progressBar_one.setProgress(newProgress);
        updateTV.setText((currentProgress / progress) + 1 + "/" + selectPathList.size());
        if (newProgress >= 100) {
            isReadyToPost = true;
            itemClickable = true;
            uploadFinished = true;
            progressBar_one.setVisibility(View.GONE);
            updateTV.setText("");
            updateTV.setVisibility(View.GONE);
            gridView.setClickable(itemClickable = true);
        }
    }


    /**
     * 初始化选择的照片数目组
     */
    public void initGalleryNumber() {
        // Splits selectPathList by type: type-1 paths go back into galleryPathList and every other
        // entry lowers the gallery allowance; e.g. TOTAL_NUM 9 with 2 camera shots gives
        // galleryNumber 7.
        galleryPathList.clear();
        int shouldMinusNum = 0;
        for (ObjImage objImage : selectPathList) {
            if (objImage.getType() == 1) {
                galleryPathList.add(objImage.getLocalPath());
            } else {
                shouldMinusNum++;
            }
        }
        galleryNumber = TOTAL_NUM - shouldMinusNum;
    }

    public void updateNoticeImgNumber() {
        if (tv_pic_detail != null) {
            // e.g. 3 selected with TOTAL_NUM 9 reads as 3 chosen and 6 more allowed.
            tv_pic_detail.setText("已选" + selectPathList.size() + "张，还可以添加" + (TOTAL_NUM - selectPathList.size()) + "张");
        }
    }

    /**
     * Rebuilds the grid from selectPathList and, when there is anything to upload, starts
     * HnbUpLoadService on posList; onActivityResult passes false, which keeps items unclickable
     * until upload progress completes.
     */
    public void initGridView(final Boolean itemClickable) {
        this.itemClickable = itemClickable;
        updateNoticeImgNumber();
        getNeedDataList();
        gridView.setItemAnimator(new DefaultItemAnimator());
        gridView.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        adImagePicker = new AdImagePicker(this, pathList, this);
        gridView.setAdapter(adImagePicker);
        if (posList.size() > 0) {
            HnbUpLoadService.stopThread = false;//恢复图片上传线程
            // posList and pathList have the same size here, so this is the smaller of that size
            // and 4: 2 images give 2, 6 images give 4.
            int total_count_one = posList.size() < 4 ? pathList.size() : 4; //最多开4个线程

            HnbUpLoadService.getInstance(activity, total_count_one, null, new OnShowImageListener() {
                @Override
                public void showImage(Bitmap bitmap, int id) {
                    // The view update is posted with runOnUiThread; the holder is null when the
                    // cell has no attached view, for example when it is scrolled away, and the
                    // bitmap is then dropped.
                    if (bitmap == null) return;
                    if (getChildViewHolder(id) == null) return;

                    final AdImagePicker.ViewHolder finalHolder = getChildViewHolder(id);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (finalHolder.imageView != null) {
                                finalHolder.imageView.setImageBitmap(bitmap);
                                finalHolder.iv_delete.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }

                @Override
                public void imageExits(final Bitmap bitmap, final int pos) {
                    if (bitmap != null) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getChildViewHolder(pos) != null) {
                                    ImageView imageView = getChildViewHolder(pos).imageView;
                                    ImageView iv_delete = getChildViewHolder(pos).iv_delete;
                                    if (imageView != null) {
                                        imageView.setImageBitmap(bitmap);
                                        iv_delete.setVisibility(View.VISIBLE);
                                    }
                                }
                                mHandler.removeCallbacks(this);
                            }
                        }, 500);

                        if (selectPathList.size() != 0) {
                            // Same step as in HnbHandler: with 4 images it is 100/4+1 = 26, so the
                            // fourth step reaches 104 and completes the batch.
                            int cell = (100 / (selectPathList.size())) + 1;
                            updateProgressBar(progressBar2, cell);
                        }
                    }
                }

            }).withUpLoadUrl("https://upload.example/image/saveWithCommonReturn").withHandler(mHandler).stopThread(false).exec(posList);
        }

    }

    /**
     * Clears and refills both lists from selectPathList in one pass, so index i names the same
     * image in both.
     */
    private void getNeedDataList() {
        posList.clear();
        pathList.clear();
        for (int i = 0; i < selectPathList.size(); i++) {
            posList.add(new ObjPicture(selectPathList.get(i).getLocalPath(), i));
            pathList.add(selectPathList.get(i).getLocalPath());
        }
    }

    @Nullable
    private AdImagePicker.ViewHolder getChildViewHolder(int pos) {
        if (gridView != null) {
            GridLayoutManager manager = (GridLayoutManager) gridView.getLayoutManager();
            View view = manager.findViewByPosition(pos);
            return view == null ? null : (AdImagePicker.ViewHolder) gridView.getChildViewHolder(view);
        } else {
            return null;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE:
                    // The result replaces galleryPathList entirely; only paths not yet in
                    // selectPathList are appended, so picking an image again does not duplicate
                    // it.
                    galleryPathList = intent.getStringArrayListExtra("select_result");
                    for (String imagePath : galleryPathList) {
                        if (!UtilList.containsObject(selectPathList, imagePath)) {
                            selectPathList.add(new ObjImage(imagePath, "", 1));
                        }
                    }
                    break;

                case OPEN_CEMERA_CODE:
                    // Three fallbacks are tried in order: the temp file when the camera returned
                    // an intent, then the path resolved from fileUri (or the Uri's own path if
                    // that resolves empty), then the path restored from saved state. If none is
                    // available, the failure is logged through HnbAgent.
                    if (tmpFile != null && intent != null) {
                        galleryNumber--;
                        selectPathList.add(new ObjImage(tmpFile.getAbsolutePath(), "", 0));
                    } else if (fileUri != null) {
                        galleryNumber--;
                        String realPathFromURI = UtilFile.getRealPathFromURI(activity, intent, fileUri);
                        if (realPathFromURI.isEmpty()) {
                            realPathFromURI = fileUri.getPath();
                        }
                        if (!TextUtils.isEmpty(realPathFromURI)) {
                            selectPathList.add(new ObjImage(realPathFromURI, "", 0));
                        }
                    } else if (!TextUtils.isEmpty(fileUriPath)) {
                        galleryNumber--;
                        selectPathList.add(new ObjImage(fileUriPath, "", 0));
                    } else {
                        HnbAgent.recordErrorInfo(getClass().getName(), SystemUtil.getTraceInfo(), "fileUri获取失败");
                    }
                    break;
            }
            // An OK result with images selected resets progress and blocks posting until the whole
            // list has uploaded again.
            if (!selectPathList.isEmpty()) {
                uploadFinished = false;
                progressBar2.setVisibility(View.VISIBLE);
                updateTV.setVisibility(View.VISIBLE);
                isReadyToPost = false;
                progressBar2.setProgress(0);
            }
            // Runs for any OK result: rebuilds the grid and restarts uploads with item clicks
            // disabled.
            initGridView(false);
        }

    }

    @Override
    public void onCameraButtonClicked() {
        // openCamera runs only once the camera permission is granted; a refusal shows a toast
        // instead.
        String permissionText = "相机权限\n1.用于拍照选取图片进行意见反馈\n2.用于拍照选取图片设置头像等";
        PermissionUtils.showPermissionDialog(this, permissionText, granted -> {
            if (granted) {
                openCamera();
            } else {
                ToastUtil.showMessage("缺少相机权限！");
            }
        }, Manifest.permission.CAMERA);


    }

    @Override
    public void onGalleryButtonClicked() {
        pickImage();
    }

    @Override
    public void onCancelButtonClicked() {

    }

    @Override
    public void onAddBtnClicked(String activityTag) {
        UtilUI.hideKeyboard2(activity);
        // Refuses to open the selector once selectPathList has reached TOTAL_NUM.
        if (selectPathList.size() >= TOTAL_NUM) {
            ToastUtil.showMessage(R.string.msg_amount_limit);
            return;
        }
        ImageSelectorPopupWindow popupWindow = new ImageSelectorPopupWindow(this, ImageSelectorPopupWindow.PICTURE, this);
        popupWindow.showAtLocation(parentPanel, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onRemoveBtnClicked(int position) {
        // Removal is ignored until the current upload batch has finished.
        if (!uploadFinished) {
            return;
        }

        if (pathList != null && pathList.size() > 0) {
            // The image leaves pathList and selectPathList only when deleteImageFromList returns
            // non-null for its local path. Both lists are cut at the same position, then
            // galleryNumber and the notice text are recomputed.
            List<ObjImage> image = UtilList.deleteImageFromList(upLoadedImgList, pathList.get(position));
            if (image != null) {
                pathList.remove(position);
                selectPathList.remove(position);
                initGalleryNumber();
                if (adImagePicker != null) {
                    adImagePicker.notifyItemRemoved(position);
                }
                updateNoticeImgNumber();
            }
        }
    }

    @Override
    public void onUploadFinished(Object res) {

    }

    @Override
    public void onUploadFailed(String msg) {

    }

    public void selectAreaDialog(final String url, final String title) {
        // For AtPostDaily the nation list is parsed from the cached JSON in shared preferences on
        // every call, while other screens reuse areaArray from an earlier call.
        if (activity instanceof AtPostDaily) {
            areaArray = UtilStr.getNationArray(AgSP.getStringFromSP(context, "key_nation_daily_tag_json", ""));
        }
        if (areaArray == null || areaArray.length == 0) {
            // While the array is still empty it is downloaded and the dialog opens from the
            // download callback; a failed download opens nothing.
            UtilWeb.downloadTAG(context, url, new STaskNetListener() {

                @Override
                public void onTaskFailed(String result) {

                }

                @Override
                public void onTaskCompleted(String result) {
                    String[] temp;
                    // A result from any other url leaves areaArray unchanged, so the dialog then
                    // shows the earlier list.
                    if (url.equals("https://m.migrate.example/cnd/getallcodnation")) {
                        temp = UtilStr.getNationArray(result);

                        areaArray = temp;
                    } else if (url.equals("https://api.example/tribe/getTribeList")) {
                        temp = UtilStr.getNationArray(result);
                        areaArray = temp;
                    }
                    popDialog(areaArray, title);
                }

            });
        } else {
            popDialog(areaArray, title);
        }
    }

    public void popDialog(String[] areaArray2, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity != null ? activity : this);
        builder.setTitle(title);
        ListView lv = new ListView(context);
        lv.setDivider(getResources().getDrawable(R.drawable.rcv_divider));
        // The click handler reads this copy and skips setAreaText when the copy is null or the
        // index is past its end.
        final String[] dataArray = UtilStr.copyArray(areaArray2);
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, android.R.id.text1,
                areaArray2);
        lv.setAdapter(adapter2);
        builder.setView(lv);
        final Dialog dialog = builder.create();
        // The dialog is shown only while the activity is running.
        if (UtilUI.actIsRunning(activity)) {
            dialog.show();
        }
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (dataArray != null && i < dataArray.length) {
                    setAreaText(dataArray[i]);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 关联的地址
     *
     * @param areaText
     */
    public void setAreaText(String areaText) {

    }

    public void showImageSelectPanel() {

    }

    @Override
    public void onImageItemClick(int position) {
        // Unboxes itemClickable; clicks are ignored while an upload batch is in progress.
        if (!itemClickable) {
            return;
        }
        Intent intent = new Intent(activity, AtImageFilter.class);
        // When pathList holds more entries than selectPathList, its last entry is removed before
        // the preview lists are built.
        if (selectPathList.size() < pathList.size()) {
            pathList.remove(pathList.size() - 1);
        }
        intent.putParcelableArrayListExtra("com.albetix.albetix.intent_extra_key", getImageList());
        intent.putParcelableArrayListExtra("com.albetix.albetix.intent_local_key", getLocalImageList());
        // The preview opens only while isReadyToPost. AtPostDaily and AtFeedBack add preview
        // settings that forbid reselecting, and AtFeedBack also starts at the clicked position;
        // other subclasses get only the two image lists.
        if (isReadyToPost) {
            if (this instanceof AtPostDaily) {
                intent.putExtra("max_select_count", selectPathList.size());
                intent.putExtra("allow_reselect", false);
                intent.putExtra("directly_back", true);
                intent.putExtra("com.albetix.albetix.intent_extra_key_2", "AtPostDaily");
            } else if (this instanceof AtFeedBack) {
                intent.putExtra("com.albetix.albetix.intent_extra_key_2", "AtFeedBack");
                intent.putExtra("max_select_count", selectPathList.size());
                intent.putExtra("preview_index", position);
                intent.putExtra("allow_reselect", false);
                intent.putExtra("directly_back", true);
            }
            activity.startActivity(intent);
        }
    }

    /**
     * One LocalImage per selected image, carrying its remote and local path.
     */
    private ArrayList<LocalImage> getLocalImageList() {
        ArrayList<LocalImage> localList = new ArrayList<>();

        for (ObjImage objImage : selectPathList) {
            LocalImage localImage = new LocalImage(objImage.getRemotePath(), objImage.getLocalPath(), true);
            localList.add(localImage);
        }
        return localList;
    }

    /**
     * Wraps each pathList entry in an Image for the preview screen.
     */
    private ArrayList<Image> getImageList() {
        ArrayList<Image> selectImages = new ArrayList<>();
        for (String path : pathList) {
            Image image = new Image(path, "", 0L, true);
            selectImages.add(image);
        }
        return selectImages;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera target so onCreate can recover it: the temp file path if there is one,
        // otherwise the Uri's path.
        if (fileUri != null) {
            outState.putString("fileUri", tmpFile != null ? tmpFile.getAbsolutePath() : fileUri.getPath());
        }
        outState.putSerializable("selectPathList", selectPathList);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // Resets the static state that later instances share, tells HnbUpLoadService to stop and
        // drops its instance, and removes pending handler callbacks such as the delayed imageExits
        // update.
        isReadyToPost = true;
        realUrlList.clear();
        selectPathList.clear();
        HnbUpLoadService.instance = null;
        HnbUpLoadService.stopThread = true;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private static class HnbHandler extends Handler {
        /**
         * Holds the activity weakly so queued messages do not keep a destroyed activity in memory;
         * messages that arrive after it has been collected are ignored.
         */
        private final WeakReference mActivity;

        public HnbHandler(BaseUploadHelper baseHelper) {
            mActivity = new WeakReference(baseHelper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseUploadHelper baseHelper = (BaseUploadHelper) mActivity.get();
            if (baseHelper != null) {
                switch (msg.what) {
                    // Message 100 carries the local and remote path of one finished upload; the
                    // pair is recorded in the static upLoadedImgList and the bar advances by one
                    // step of 100/n+1 for n selected images.
                    case 100:
                        Bundle data = msg.getData();
                        if (data == null) return;
                        String local = data.getString("local");
                        String remote = data.getString("remote");
                        upLoadedImgList.add(new ObjImage(local, remote));
                        if (baseHelper.selectPathList.size() != 0) {
                            int po = (100 / (baseHelper.selectPathList.size())) + 1;
                            baseHelper.updateProgressBar(baseHelper.progressBar2, po);
                        }

                        break;
                }
            }
        }
    }

}
