/*
 * Shows local images in a RecyclerView, optionally led by a camera tile at position 0, and tracks
 * a numbered multi-selection capped at maxCount. The state lives in two lists: mImages holds the
 * images on display and mSelectedImages holds the picks in order. Each Image also carries its own
 * select flag and a tag, its 1-based pick number shown on the badge. When the camera tile is on,
 * every adapter position is one past its index in mImages, so getItem, binding and full-image
 * clicks all subtract one. A badge tap flips its tile at once and reports to the listener, while
 * select and the notify methods change the lists and redraw.
 */
package com.albetix.migrate.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.albetix.migrate.R;
import com.albetix.migrate.gallery.bean.Image;
import com.albetix.migrate.gallery.bean.LocalImage;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.ImageLoadProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ImageSelectAdapter extends
        RecyclerView.Adapter<ImageSelectAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<Image> mImages = new ArrayList<>();
    private OnItemClickListener mListener;
    private boolean showCamera = true;

    private boolean showSelectIndicator = true;
    private List<Image> mSelectedImages = new ArrayList<>();

    /**
     * Upper bound on mSelectedImages.size() enforced by the badge click handler; a maxCount of 9
     * blocks a tenth pick.
     */
    private final int maxCount;

    /**
     * TYPE_CAMERA doubles as the adapter position of the camera tile, which is why position checks
     * compare against it.
     */
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_NORMAL = 1;
    private int columnWidth;
    private int columnHeight;
    private int numberInLine = 3;
    /**
     * 0 lays items out as fixed-size grid cells; any other value gives a fixed height with width
     * from the screen ratio and a parent-filling item height.
     */
    private final int scrollMode;

    public ImageSelectAdapter(Context context, boolean showCamera, int scrollMode, int maxCount) {
        mContext = context;
        this.maxCount = maxCount;
        this.scrollMode = scrollMode;
        getItemSize(scrollMode);
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showCamera = showCamera;
    }

    /**
     * widthDpi is the screen's width/height ratio, not a density. On a 1080x1920 screen where 3dp
     * is 9px, mode 0 gives (1080-18)/3 = 354 wide and 354/0.5625 = 629 high; if 136dp is 408px,
     * other modes give 408 high and 229 wide.
     */
    private void getItemSize(int scrollMode) {
        int width = DensityUtil.getScreenWidth(mContext);
        int height = DensityUtil.getScreenHeight(mContext);
        float widthDpi = (float) width / height;

        if (scrollMode == 0){
            columnWidth = (width - (DensityUtil.dip2px(mContext, 3.0f) * 2))/numberInLine;
            columnHeight = (int) (columnWidth/widthDpi);
        }else{
            columnHeight = DensityUtil.dip2px(mContext, 136.0f);
            columnWidth = (int) (columnHeight*widthDpi);
        }
    }

    /**
     * 注册监听器
     *
     * @param listener
     */
    public void setItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(Image image, int position);

        void onFullClick(int position);

        void onShowCamara();
    }

    /**
     * Keeps the caller's list reference itself, not a copy; a null or empty argument clears the
     * current list in place. The picks are dropped but the images' select flags are left as they
     * were.
     */
    public void setData(List<Image> images) {
        mSelectedImages.clear();

        if (images != null && images.size() > 0) {
            mImages = images;
        } else {
            mImages.clear();
        }
        notifyDataSetChanged();
    }

    public void clearAllSelectedState(ArrayList<String> imgpaths) {

        // Each selected image whose path equals any given path is unflagged and removed; j-- makes
        // the next image, which slides into index j, get checked too.
        for (int j = 0; j < mSelectedImages.size(); j++) {
            for (int m = 0; m < imgpaths.size(); m++) {
                if (mSelectedImages.get(j).path.equals(imgpaths.get(m))) {
                    mSelectedImages.get(j).setSelect(false);
                    mSelectedImages.remove(mSelectedImages.get(j));
                    // stay on the same index after removal
                    j--;
                    break;
                }
            }
        }
        // Renumbers the survivors in their old order, so picks tagged 1,2,3 with 2 removed become
        // 1,2.
        sortIntMethod(mSelectedImages);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the selection in the order of imgUrls, giving each match its rank in that order as
     * its tag. An image that matches no entry is unflagged unless an earlier entry already picked
     * it. With no URLs, every image is unflagged and tagged -1.
     */
    public void notifySomeChange(List<LocalImage> imgUrls) {

        List<Image> select = new ArrayList<Image>();
        if (imgUrls != null && imgUrls.size() > 0) {
            for (LocalImage image : imgUrls) {
                for (Image image2 : mImages) {
                    if (image2.path.equals(image.origin)) {
                        image2.setSelect(true);
                        image2.setTag(select.size() + 1);
                        select.add(image2);
                    } else if (!select.contains(image2)) {
                        image2.setSelect(false);
                    }
                }
            }
        } else {
            for (Image image : mImages) {
                image.setSelect(false);
                image.setTag(-1);
            }
        }
        mSelectedImages = select;
        notifyDataSetChanged();
    }

    /**
     * Only the flags are reset here; tags stay, which is harmless because the badge shows a tag
     * only for selected images.
     */
    public void notifyAllChange() {
        for (Image image2 : mImages) {
            image2.setSelect(false);
        }
        mSelectedImages.clear();
        notifyDataSetChanged();
    }

    /**
     * Sorts by tag ascending, then rewrites tags 1..n on mSelectedImages rather than on the
     * argument. It is only called with mSelectedImages, so the two are the same list.
     */
    private void sortIntMethod(List<Image> list) {
        Collections.sort(list, new Comparator() {
            public int compare(Object arg0, Object arg1) {
                Image img0 = (Image) arg0;
                Image img1 = (Image) arg1;
                if (img0.getTag() > img1.getTag()) {
                    return 1;
                } else if (img0.getTag() == img1.getTag()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        for (int i = 0; i < mSelectedImages.size(); i++) {
            mSelectedImages.get(i).setTag(i + 1);
        }
    }

    /**
     * Does not redraw; the change shows on the next bind.
     */
    public void showSelectIndicator(boolean b) {
        showSelectIndicator = b;
    }

    /**
     * Skips the redraw when nothing changes; a real toggle shifts every image by one position.
     */
    public void setShowCamera(boolean b) {
        if (showCamera == b)
            return;

        showCamera = b;
        notifyDataSetChanged();
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        ImageView image;
        TextView indicator;
        View mask;
        FrameLayout fl_item;

        /**
         * The camera view arrives already tagged "CAMERA" by onCreateViewHolder, so image,
         * indicator and mask stay null for it and only the root gets the click listener.
         */
        public MyViewHolder(View convertView) {
            super(convertView);
            fl_item = (FrameLayout) convertView.findViewById(R.id.fl_item);
            if (scrollMode == 0) {
                fl_item.setLayoutParams(new RecyclerView.LayoutParams(
                        columnWidth, columnHeight));
            }else{
                fl_item.setLayoutParams(new RecyclerView.LayoutParams(
                        columnWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                // Raw pixels, not dp, separate strip items.
                fl_item.setPadding(10, 0, 0, 0);
            }

            convertView.setOnClickListener(this);
            if (convertView.getTag() != null
                    && convertView.getTag().equals("CAMERA")) {
            } else {// 排除相机按钮
                image = (ImageView) convertView.findViewById(R.id.image);
                indicator = (TextView) convertView.findViewById(R.id.checkmark);
                mask = convertView.findViewById(R.id.mask);
                indicator.setOnClickListener(this);
                convertView.setTag(this);
            }
        }

        /**
         * The null guard is what keeps the camera tile, bound with null, from touching its null
         * views.
         */
        private void bindData(Image data) {
            if (data == null)
                return;
            // 处理单选和多选状态

            if (showSelectIndicator) {
                indicator.setVisibility(View.VISIBLE);
                // An image counts as selected if it is in the pick list or flagged, and its badge
                // then shows its stored tag.
                if (mSelectedImages.contains(data) || data.isSelect()) {
                    // 设置选中状态
                    indicator.setBackground(mContext.getResources().getDrawable(
                            R.drawable.icon_photo_selected));
                    mask.setVisibility(View.VISIBLE);
                    indicator.setText(String.valueOf(data.getTag()));// 需要根据已选择的数目显示是多少
                } else {
                    // 未选择
                    indicator.setBackground(mContext.getResources().getDrawable(
                            R.drawable.icon_photo_unselect));
                    indicator.setText("");
                    mask.setVisibility(View.GONE);
                }

            } else {
                indicator.setVisibility(View.GONE);
            }

            ImageLoadProxy.loadGalleryImage(image, data.path,
                    R.drawable.default_error, columnWidth, columnHeight, 0);

        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.checkmark) {
                int adapterPosition = getAdapterPosition();

                Image image = getItem(adapterPosition);
                // The block triggers only when the pick list is full and this tile is not yet
                // picked, so unpicking is always allowed at the limit.
                if (mSelectedImages.size() > (maxCount - 1)
                        && mask.getVisibility() != View.VISIBLE) {
                    Toast.makeText(mContext, R.string.msg_amount_limit,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isShowCamera() && adapterPosition == TYPE_CAMERA) {
                    if (mListener != null) {
                        mListener.onShowCamara();
                    }
                    return;
                }

                // 根据已选状态处理相应的点击事件
                if (mask.getVisibility() == View.VISIBLE) {
                    mask.setVisibility(View.GONE);
                    indicator.setBackground(mContext.getResources().getDrawable(
                            R.drawable.icon_photo_unselect));
                    indicator.setText("");
                } else {
                    mask.setVisibility(View.VISIBLE);
                    indicator.setBackground(mContext.getResources().getDrawable(
                            R.drawable.icon_photo_selected));
                    // The list has not grown yet, so size()+1 is the number this pick will get;
                    // with 2 picked the badge reads 3.
                    indicator
                            .setText(String.valueOf(mSelectedImages.size() + 1));
                }
                if (mListener != null) {
                    // The image and the raw adapter position go out, so the position still
                    // includes the camera offset.
                    mListener.onItemClick(image, adapterPosition);
                }

            } else if (v.getId() == R.id.fl_item) {
                int item = 0;
                int adapterPosition = getAdapterPosition();
                if (isShowCamera() && (adapterPosition == TYPE_CAMERA)) {
                    if (mListener != null) {
                        mListener.onShowCamara();
                    }
                    return;
                } else {
                    if (isShowCamera()) {
                        // Passes the index into mImages, e.g. adapter position 4 becomes 3 when
                        // the camera tile is shown.
                        item = getAdapterPosition() - 1;
                    } else {
                        item = getAdapterPosition();
                    }
                }

                if (mListener != null) {
                    mListener.onFullClick(item);
                }
            }
        }

    }

    /**
     * Toggles membership. A removal unflags the matching entry in mImages and renumbers the rest,
     * while an add takes the next number without setting the flag; binding treats both states as
     * selected.
     */
    public void select(Image image) {
        if (image == null) {
            return;
        }
        if (mSelectedImages.contains(image)) {
            mSelectedImages.remove(image);
            if (mImages.contains(image)) {
                int indexOf = mImages.indexOf(image);
                Image singleImage = mImages.get(indexOf);
                singleImage.setSelect(false);
            }
            sortIntMethod(mSelectedImages);
        } else {
            int size = mSelectedImages.size();
            image.setTag(size + 1);
            mSelectedImages.add(image);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置默认选择
     */
    public void setDefaultSelected(ArrayList<String> resultList) {
        for (String path : resultList) {
            Image image = getImageByPath(path);
            if (image != null) {
                image.setTag(mSelectedImages.size() + 1);
                image.setSelect(true);
                mSelectedImages.add(image);
            }
        }
        // Redraws only when something is selected, counting earlier picks too.
        if (mSelectedImages.size() > 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the first image whose path matches ignoring case, or null if none does.
     */
    private Image getImageByPath(String path) {
        if (mImages != null && mImages.size() > 0) {
            for (int i = 0; i < mImages.size(); i++) {
                Image image = mImages.get(i);
                if (image.path.equalsIgnoreCase(path)) {
                    return image;
                }
            }
        }
        return null;
    }

    /**
     * Holders that already exist keep the layout size set in their constructor, so the new values
     * only reach image loading on rebind and holders created afterwards.
     */
    public void setItemSize(int columnWidth, int columnHeight) {
        this.columnWidth = columnWidth;
        this.columnHeight = columnHeight;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = null;
        View convertView = null;
        if (viewType == TYPE_CAMERA) {
            convertView = mInflater.inflate(R.layout.list_item_camera, parent,
                    false);
            // The tag must be set before the holder is built, since the constructor reads it to
            // tell the camera tile from an image.
            convertView.setTag(TYPE_CAMERA == viewType ? "CAMERA" : null);
            holder = new MyViewHolder(convertView);
        } else if (viewType == TYPE_NORMAL) {
            convertView = mInflater.inflate(R.layout.list_item_image, parent,
                    false);
            holder = new MyViewHolder(convertView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        if (showCamera) {
            if (position == 0) {
                holder.bindData(null);
            } else {
                // Position 0 is the camera tile, so image n sits at position n+1.
                Image image = mImages.get(position - 1);
                holder.bindData(image);
            }
        } else {
            Image image = mImages.get(position);
            holder.bindData(image);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the camera tile when it is shown.
        return showCamera ? mImages.size() + 1 : mImages.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showCamera) {
            return position == TYPE_CAMERA ? TYPE_CAMERA : TYPE_NORMAL;
        }
        return TYPE_NORMAL;
    }

    public Image getItem(int position) {
        if (showCamera) {
            if (position == 0) {
                return null;
            }
            return mImages.get(position - 1);
        } else {
            return mImages.get(position);
        }
    }

    public long getItemId(int position) {
        return position;
    }
}
