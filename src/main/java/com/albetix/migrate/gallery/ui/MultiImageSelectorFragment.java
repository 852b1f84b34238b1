package com.albetix.migrate.gallery.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.migrate.gallery.adapter.ImageSelectAdapter;
import com.albetix.migrate.gallery.bean.Image;
import com.albetix.migrate.gallery.bean.LocalImage;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.UtilFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册选图：从 MediaStore 读取手机里的图片，按时间倒序显示。
 * extra_scroll_mode 为 0 时是三列网格，为 1 时是一行横向滚动（发帖页底部）。
 * 选中的图片同时记下原图路径和压缩后的本地路径（LocalImage）。
 */
public class MultiImageSelectorFragment extends Fragment {

    private static final String TAG = "MultiImageSelector";

    /** 单选 */
    public static final int MODE_SINGLE = 0;
    /** 多选 */
    public static final int MODE_MULTI = 1;

    private static final int LOADER_ALL = 0;
    private static final int REQUEST_PREVIEW = 100;
    private static final int REQUEST_CAMERA = 101;

    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED};

    private final ArrayList<String> resultList = new ArrayList<>();// 已选的原图路径，按选择顺序
    private final ArrayList<LocalImage> localResultList = new ArrayList<>();// 已选图片（原图+压缩图）
    private final ArrayList<Image> imageList = new ArrayList<>();

    private ImageSelectAdapter mImageAdapter;
    private OnCheckedListener mOnCheckedListener;
    private Callback mCallback;

    private int mScrollMode;
    private int mMaxCount;
    private int mMode;
    private boolean mShowCamera;
    private String previousAct;
    private Uri mCameraUri;

    /**
     * 已选数量变化时回调
     */
    public interface OnCheckedListener {
        void onChecked(int selectedCount);
    }

    /**
     * 由宿主 Activity 实现：单选或拍照后直接返回结果
     */
    public interface Callback {
        void onSingleImageSelected(LocalImage image);

        void onCameraShot(LocalImage image);
    }

    public void setOnCheckedListener(OnCheckedListener listener) {
        mOnCheckedListener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Callback) {
            mCallback = (Callback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallback = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("camera_uri", mCameraUri);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mCameraUri = savedInstanceState.getParcelable("camera_uri");
        }
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mScrollMode = args.getInt("extra_scroll_mode", 0);
        mMaxCount = args.getInt("max_select_count", 9);
        mMode = args.getInt("select_count_mode", MODE_MULTI);
        mShowCamera = args.getBoolean("show_camera", false);
        previousAct = args.getString("com.albetix.albetix.intent_extra_key_2", "");
        // 带入之前已选的图片：有压缩图的直接用，没有的重新压缩
        ArrayList<LocalImage> defaultLocal = args.getParcelableArrayList("default_local_result");
        ArrayList<String> defaultResult = args.getStringArrayList("default_result");
        if (defaultResult != null) {
            for (String path : defaultResult) {
                if (TextUtils.isEmpty(path) || resultList.contains(path)) continue;
                LocalImage local = findLocal(defaultLocal, path);
                resultList.add(path);
                localResultList.add(local != null ? local : new LocalImage(path, UtilFile.doCompressImage(path, false), true));
            }
        }
    }

    private LocalImage findLocal(List<LocalImage> list, String origin) {
        if (list == null) return null;
        for (LocalImage image : list) {
            if (origin.equals(image.origin)) {
                return image;
            }
        }
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        // 横向模式下图片高度为 MATCH_PARENT，由外面的容器决定高度
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setBackgroundColor(Color.WHITE);
        if (mScrollMode == 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        mImageAdapter = new ImageSelectAdapter(getActivity(), mShowCamera, mScrollMode, mMaxCount);
        // 单选时不显示选择框，点图片即选中
        mImageAdapter.showSelectIndicator(mMode == MODE_MULTI);
        mImageAdapter.setItemClickListener(new ImageSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Image image, int position) {
                selectImageFromGrid(image);
            }

            @Override
            public void onFullClick(int position) {
                if (position < 0 || position >= imageList.size()) return;
                if (mMode == MODE_SINGLE) {
                    Image image = imageList.get(position);
                    if (mCallback != null) {
                        mCallback.onSingleImageSelected(new LocalImage(image.path,
                                UtilFile.doCompressImage(image.path, false), true));
                    }
                } else {
                    previewImage(position);
                }
            }

            @Override
            public void onShowCamara() {
                showCameraAction();
            }
        });
        recyclerView.setAdapter(mImageAdapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoaderManager.getInstance(this).initLoader(LOADER_ALL, null, mLoaderCallback);
    }

    /**
     * 勾选/取消一张图片，超出数量的情况已由适配器拦截
     */
    private void selectImageFromGrid(Image image) {
        if (image == null) return;
        if (resultList.contains(image.path)) {
            int index = resultList.indexOf(image.path);
            resultList.remove(index);
            localResultList.remove(index);
        } else {
            resultList.add(image.path);
            localResultList.add(new LocalImage(image.path, UtilFile.doCompressImage(image.path, false), true));
        }
        mImageAdapter.select(image);
        notifyCheckedCount();
    }

    private void notifyCheckedCount() {
        if (mOnCheckedListener != null) {
            mOnCheckedListener.onChecked(resultList.size());
        }
    }

    /**
     * 大图预览，返回时同步选中状态
     */
    private void previewImage(int position) {
        Intent intent = new Intent(getActivity(), AtImageFilter.class);
        intent.putExtra("type", AtImageFilter.PreviewType.ITEM_PREVIEW);
        intent.putExtra("max_select_count", mMaxCount);
        intent.putExtra("preview_index", position);
        intent.putExtra("com.albetix.albetix.intent_extra_key_2", previousAct);
        intent.putParcelableArrayListExtra("com.albetix.albetix.intent_extra_key", imageList);
        intent.putParcelableArrayListExtra("com.albetix.albetix.intent_local_key", localResultList);
        startActivityForResult(intent, REQUEST_PREVIEW);
    }

    /**
     * 拍照：照片先插入相册得到Uri，拍完再取真实路径
     */
    private void showCameraAction() {
        if (resultList.size() >= mMaxCount) return;
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePhotoIntent.resolveActivity(requireActivity().getPackageManager()) == null) {
            return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        mCameraUri = requireActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        startActivityForResult(takePhotoIntent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA && mCameraUri != null) {
                requireActivity().getContentResolver().delete(mCameraUri, null, null);
                mCameraUri = null;
            }
            return;
        }
        if (requestCode == REQUEST_PREVIEW && data != null) {
            ArrayList<LocalImage> selected = data.getParcelableArrayListExtra("com.albetix.albetix.intent_local_key");
            resultList.clear();
            localResultList.clear();
            if (selected != null) {
                for (LocalImage image : selected) {
                    resultList.add(image.origin);
                    localResultList.add(image);
                }
            }
            mImageAdapter.notifySomeChange(localResultList);
            notifyCheckedCount();
        } else if (requestCode == REQUEST_CAMERA && mCameraUri != null) {
            String path = UtilFile.getRealPathFromURI(requireActivity(), data, mCameraUri);
            if (!TextUtils.isEmpty(path) && new File(path).exists() && mCallback != null) {
                mCallback.onCameraShot(new LocalImage(path, UtilFile.doCompressImage(path, false), true));
            }
        }
    }

    /**
     * 取消给定图片的选中状态并移出已选列表，传 null 时全部取消
     *
     * @param images       要取消的图片
     * @param notifyCount  是否把新的已选数量回调给 OnCheckedListener
     */
    public void changeSelectedState(ArrayList<LocalImage> images, boolean notifyCount) {
        if (images == null) {
            resultList.clear();
            localResultList.clear();
            if (mImageAdapter != null) mImageAdapter.notifyAllChange();
        } else {
            ArrayList<String> paths = new ArrayList<>();
            for (LocalImage image : images) {
                paths.add(image.origin);
                int index = resultList.indexOf(image.origin);
                if (index >= 0) {
                    resultList.remove(index);
                    localResultList.remove(index);
                }
            }
            for (Image image : imageList) {
                if (paths.contains(image.path)) {
                    image.setSelect(false);
                    image.setTag(-1);
                }
            }
            if (mImageAdapter != null) mImageAdapter.clearAllSelectedState(paths);
        }
        if (notifyCount) {
            notifyCheckedCount();
        }
    }

    /**
     * 已选原图路径（副本）
     */
    public ArrayList<String> getResultList() {
        return new ArrayList<>(resultList);
    }

    /**
     * 已选图片，含压缩后的本地路径（副本）
     */
    public ArrayList<LocalImage> getLocalResultList() {
        return new ArrayList<>(localResultList);
    }

    private final LoaderManager.LoaderCallbacks<Cursor> mLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {

        @NonNull
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // 只取有大小的图片，最新的在前
            return new CursorLoader(requireActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_PROJECTION, MediaStore.Images.Media.SIZE + ">0", null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
        }

        @Override
        public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
            imageList.clear();
            if (data != null && data.moveToFirst()) {
                do {
                    String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                    String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                    long dateTime = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                    // 文件已被删除的记录跳过
                    if (TextUtils.isEmpty(path) || !new File(path).exists()) continue;
                    imageList.add(new Image(path, name, dateTime, false));
                } while (data.moveToNext());
            }
            LogUtil.d(TAG, "images:" + imageList.size());
            // setData 会清空适配器里的选中记录，之后按已选列表重新标记
            mImageAdapter.setData(imageList);
            if (resultList.size() > 0) {
                mImageAdapter.setDefaultSelected(resultList);
            }
        }

        @Override
        public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        }
    };
}
