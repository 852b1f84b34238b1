/*
 * Popup that lists search-history strings in a RecyclerView, sized to the item count and capped at
 * six rows. The constructor builds an AdRecord adapter only when the list is non-empty and adds a
 * clear-all footer when itemMax is 0. It then derives the popup height from a fixed or measured
 * row height. setHistoryType forwards the type to the adapter once it exists.
 * getSoftKeyBoardHeight registers a one-shot layout listener that later stores the keyboard height
 * as the hidden screen area minus the status bar height.
 */
package com.albetix.migrate.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.adapter.AdRecord;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.listener.OnRecyclerItemListener;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.view.ItemDivider;

import java.lang.reflect.Field;
import java.util.List;

public class HistoryPopWindow extends PopupWindow {
    private View view;
    private List<String> histories;

    /**
     * Assigned by HistoryPopWindow_ViewBinding when ButterKnife.bind runs in the constructor.
     */
    @BindView(R.id.rcv_his)
    RecyclerView rcv_history;
    private AdRecord adHistory;
    private int historyType;
    /**
     * Both values are written only by the layout listener registered in getSoftKeyBoardHeight.
     */
    private int realKeyboardHeight;
    private int contenetHeight;
    /**
     * Row height in pixels used to size the popup; taken from AppConfig, or measured from the row
     * layout when that is 0.
     */
    private int itemHeight;

    public HistoryPopWindow(Context context, int itemMax, RelativeLayout parentLayout, List<String> histories, OnRecyclerItemListener listener) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_history, null);
        // Inflated only so one history row can be measured when AppConfig gives no height; it is
        // never attached to the window.
        View root = LayoutInflater.from(context).inflate(R.layout.item_history, null);
        itemHeight = AppConfig.HISTORY_ITEM_HEIGHT;

        ButterKnife.bind(this, view);
        this.histories = histories;

        rcv_history.setLayoutManager(new LinearLayoutManager(context));
        rcv_history.setHasFixedSize(true);
        rcv_history.setItemAnimator(new DefaultItemAnimator());
        //给RecyclerView添加分割线
        rcv_history.addItemDecoration(new ItemDivider(context, R.drawable.rcv_divider));

        // With an empty list no adapter is set, so getAdHistory returns null and the layout
        // manager's item count used below is 0.
        if (this.histories.size() > 0) {
            adHistory = new AdRecord(itemMax == 0, this.histories, listener);
            if (itemMax == 0) {
                //清除所有历史搜索
                adHistory.removeAllFooterView();
                View footer = View.inflate(BasicApplication.getContext(), R.layout.item_clean_history, null);
                footer.setOnClickListener(v -> {
                    if (listener != null) {
                        // The clear-all footer reports an empty string with code 3 to the same
                        // listener the adapter uses.
                        listener.onItemClickListener("", 3);
                    }
                });
                adHistory.addFooterView(footer);
            }
            rcv_history.setAdapter(adHistory);
            rcv_history.addOnItemTouchListener(adHistory.itemTouchListener);
        }
        setContentView(view);

        // measure(0, 0) passes UNSPECIFIED specs, so the row reports its natural height; if that
        // is also 0, the branches below fall back to WRAP_CONTENT.
        if (itemHeight == 0) {
            root.measure(0, 0);
            itemHeight = root.getMeasuredHeight();
        }
        // Example with itemHeight 40: itemMax 0 gives 240 whatever the count, 9 items give 240, 4
        // items give 160, and an empty list gives 0.
        if (itemMax == 0) {
            //最多6条
            setHeight(itemHeight != 0 ? itemHeight * 6 : WindowManager.LayoutParams.WRAP_CONTENT);
        } else if (rcv_history.getLayoutManager().getItemCount() > 6) {
            //最多显示6条
            setHeight(itemHeight != 0 ? itemHeight * 6 : WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            setHeight(itemHeight != 0 ? rcv_history.getLayoutManager().getItemCount() * itemHeight : WindowManager.LayoutParams.WRAP_CONTENT);
        }
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        update();
        setTouchable(true);// 让控件可点击
        setOutsideTouchable(true);//是否可外部点击
        // INPUT_METHOD_NEEDED keeps the popup usable while the soft keyboard is shown, and
        // ADJUST_PAN pans the window instead of resizing it.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setBackgroundDrawable(new BitmapDrawable());
    }

    public AdRecord getAdHistory() {
        return adHistory;
    }

    /**
     * Replaces only this window's reference; the adapter keeps the list it was given in the
     * constructor.
     */
    public void setDataList(List<String> histories) {
        this.histories = histories;
    }

    public void setHistoryType(int historyType) {
        this.historyType = historyType;
        if (adHistory != null) adHistory.setHistoryType(historyType);
    }

    /**
     * 获取软键盘高度
     *
     * @param parentLayout
     */
    public int getSoftKeyBoardHeight(final RelativeLayout parentLayout) {
        // The value returned is whatever realKeyboardHeight holds when this runs; the listener
        // writes the new measurement when the next global layout pass fires.
        parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        parentLayout.getWindowVisibleDisplayFrame(r);
                        contenetHeight = r.height();
                        int screenHeight = AppConfig.screenHeight;//屏幕高度
                        // Example: screenHeight 1920 and a visible frame 1100 tall give 820; minus
                        // a 60 px status bar, the stored height is 760.
                        int heightDifference = screenHeight
                                - (r.bottom - r.top);
                        int resourceId = 0;//状态栏高度
                        try {
                            // Reads the status_bar_height resource id from the platform's internal
                            // dimen class by reflection, then converts that id to pixels.
                            Class<?> c = Class.forName("com.android.internal.R$dimen");
                            Object o = c.newInstance();
                            Field field = c.getField("status_bar_height");
                            resourceId = Integer.parseInt(field.get(o).toString());
                            resourceId = BasicApplication.getContext().getResources().getDimensionPixelSize(resourceId);
                            // The listener removes itself after its first pass, whether or not
                            // the lookup succeeds. On failure it subtracts 0.
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            parentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        realKeyboardHeight = heightDifference - resourceId;
                        LogUtil.d("keyboard", "keyboard height = " + realKeyboardHeight
                                + " , contentHeight:" + contenetHeight);
                    }
                });
        return realKeyboardHeight;
    }

}
