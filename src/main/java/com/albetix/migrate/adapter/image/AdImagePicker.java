/*
 * Shows picked image paths in a RecyclerView and ends the list with a placeholder row that acts as
 * an add button. The constructor appends that placeholder to the list it is given. Binding draws
 * the add icon on the last row and the stored image on every other row. Each ViewHolder sends taps
 * to an OnImageViewListener: a delete tap reports its row, a tap on the last row asks to add an
 * image while there are fewer than ten entries, and any other tap reports the image row.
 */
package com.albetix.migrate.adapter.image;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.albetix.migrate.R;
import com.albetix.migrate.listener.OnImageViewListener;
import com.albetix.migrate.utils.ImageLoadProxy;
import com.albetix.migrate.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AdImagePicker extends RecyclerView.Adapter<AdImagePicker.ViewHolder> {

    private Activity activity;
    private List<String> list;
    private OnImageViewListener imageViewListener;

    /**
     * A non-null list is kept by reference, so the placeholder added below also appears in the
     * caller's list; a null list leaves the adapter with no rows.
     */
    public AdImagePicker(Activity activity, List<String> list, OnImageViewListener imageViewListener) {
        this.activity = activity;
        if (list != null) {
            if (this.list == null) {
                this.list = new ArrayList<>();
            }
            this.list = list;
            // trailing placeholder entry shown as the "add image" button
            this.list.add(list.size(), "default");
        }
        this.imageViewListener = imageViewListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_ad_image_picker, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        // Only the last position, the placeholder, is bound here. It gets the add icon and its
        // delete button is hidden. Other positions show the picked image and the delete button.
        if (null != holder && holder.getAdapterPosition() == list.size() - 1) {
            holder.imageView.setImageResource(R.mipmap.btn_image_add);
            holder.iv_delete.setVisibility(View.GONE);
        } else if (null != holder) {
            ImageLoadProxy.displayFromSDCard(list.get(pos), holder.imageView);
            holder.iv_delete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The placeholder counts as a row, so three picked paths give four rows.
        return list != null ? list.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_selected)
        public ImageView imageView;

        @BindView(R.id.iv_delete_select)
        public ImageView iv_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding has to come first, since both view fields stay null until ButterKnife fills
            // them.
            ButterKnife.bind(this, itemView);
            iv_delete.setOnClickListener(this);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_delete_select:
                    if (imageViewListener != null) {
                        // The position is read when the tap happens, so it reflects the holder's
                        // current place in the adapter.
                        imageViewListener.onRemoveBtnClicked(getAdapterPosition());
                    }
                    break;
                case R.id.iv_selected:
                    if (imageViewListener != null) {
                        if (getAdapterPosition() == list.size() - 1) {
                            // The count includes the placeholder: with eight images the size is 9
                            // and adding is allowed, while with nine images it is 10 and the limit
                            // message is shown instead.
                            if (list.size() < 10) {
                                imageViewListener.onAddBtnClicked("");
                            } else {
                                ToastUtil.showMessage(R.string.msg_amount_limit);
                            }
                        } else if (imageViewListener != null) {
                            imageViewListener.onImageItemClick(getAdapterPosition());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
