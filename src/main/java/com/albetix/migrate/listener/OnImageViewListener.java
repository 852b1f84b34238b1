package com.albetix.migrate.listener;

/**
 * @ClassName: OnImageViewListener
 */
public interface OnImageViewListener {

    /**
     * 点击图片条目
     * @param position
     */
    void onImageItemClick(int position);

    /**
     * 点击添加按钮
     * @param imagePath
     */
    void onAddBtnClicked(String imagePath);

    /**
     * 点击删除按钮
     * @param position
     */
    void onRemoveBtnClicked(int position);
}
