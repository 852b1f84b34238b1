/*
 * A full-width popup that lists the given strings as tappable rows in a RecyclerView. Tapping a
 * row reports its text and position to the OnRecyclerItemListener and closes the popup. When the
 * popup is dismissed, the context is cast to an Activity and passed to
 * UtilUI.restoreWindowBackground, so callers must supply an Activity.
 */
package com.albetix.migrate.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.migrate.R;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.listener.OnRecyclerItemListener;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.ItemDivider;

public class ReportDialog extends PopupWindow {

    /**
     * The same array backs the row count, the row text and the click callback.
     */
    private String[] strings;
    private OnRecyclerItemListener mListener;

    public ReportDialog(Context mContext, String[] strings, OnRecyclerItemListener mListener) {
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new ItemDivider(mContext, R.drawable.rcv_divider));
        this.strings = strings;
        this.mListener = mListener;
        // Reading strings.length here means a null array fails at once. An empty array gets no
        // adapter, so the list stays empty.
        if (strings.length > 0) {
            recyclerView.setAdapter(new DialogAdapter());
        }
        setContentView(recyclerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width and height are applied before any show call; the popup's animation and
        // background are set after this.
        update();
        setFocusable(true);
        setTouchable(true);
        // Together with the background drawable set below, this lets a touch outside the popup
        // dismiss it.
        setOutsideTouchable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setAnimationStyle(R.style.pop_anim);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This runs on every dismissal, whether from a row tap or an outside touch.
                UtilUI.restoreWindowBackground((Activity) mContext);
            }
        });

    }

    class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.MyViholder> {


        @Override
        public MyViholder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row gets 15 dp of vertical padding, converted to pixels once for each view
            // created.
            int padding = DensityUtil.dip2px(BasicApplication.getContext(), 15.0F);
            TextView recTextView = new TextView(BasicApplication.getContext());
            // Rows are plain TextViews created in code, spanning the full width and centred
            // horizontally.
            recTextView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            recTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            recTextView.setPadding(0, padding, 0, padding);
            recTextView.setTextSize(16f);
            recTextView.setClickable(true);
            recTextView.setTextColor(Color.BLACK);
            return new MyViholder(recTextView);
        }

        @Override
        public void onBindViewHolder(MyViholder holder, int position) {
            if (holder != null) {
                holder.itemView.setText(strings[position]);
            }
        }

        @Override
        public int getItemCount() {
            // A null array yields zero rows instead of failing.
            if (strings != null) {
                return strings.length;
            }
            return 0;
        }

        class MyViholder extends RecyclerView.ViewHolder implements View.OnClickListener {
            /**
             * This hides the inherited itemView field and keeps the same view typed as a TextView,
             * so onBindViewHolder can call setText without a cast.
             */
            TextView itemView;

            public MyViholder(View view) {
                super(view);
                itemView = (TextView) view;
                itemView.setOnClickListener(this);

            }

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The current adapter position picks the text: tapping the third row passes
                    // strings[2] and 2.
                    mListener.onItemClickListener(strings[getAdapterPosition()], getAdapterPosition());
                }
                dismiss();
            }
        }
    }
}
