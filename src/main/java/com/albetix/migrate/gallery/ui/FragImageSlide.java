package com.albetix.migrate.gallery.ui;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.albetix.migrate.utils.ImageLoadProxy;

import java.io.File;

/**
 * 大图浏览的单页：整屏显示一张图片（本地路径或网络地址）。
 * 宿主实现 OnImageFragmentInteractionListener 时，点击图片会回调给宿主。
 */
public class FragImageSlide extends Fragment {

    private static final String ARG_PATH = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mPath;// 图片路径
    private OnImageFragmentInteractionListener mListener;

    public FragImageSlide() {
    }

    /**
     * @param path   图片路径
     * @param param2 附加参数，目前传空串
     */
    public static FragImageSlide newInstance(String path, String param2) {
        FragImageSlide fragment = new FragImageSlide();
        Bundle args = new Bundle();
        args.putString(ARG_PATH, path);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPath = getArguments().getString(ARG_PATH);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        if (!TextUtils.isEmpty(mPath)) {
            ImageLoadProxy.loadImage(imageView, mPath);
        }
        imageView.setOnClickListener(view -> onImageClicked());
        return imageView;
    }

    private void onImageClicked() {
        if (mListener != null && !TextUtils.isEmpty(mPath)) {
            // 网络图片给原地址，本地图片给文件Uri
            Uri uri = mPath.startsWith("http") ? Uri.parse(mPath) : Uri.fromFile(new File(mPath));
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnImageFragmentInteractionListener) {
            mListener = (OnImageFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * 图片页与宿主 Activity 之间的交互
     */
    public interface OnImageFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
