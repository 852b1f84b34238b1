/*
 * Full-screen pager for previewing a list of Image entries passed in the Intent, where the user
 * can mark images and return the chosen set. onCreate binds the views, initData reads the extras
 * and seeds selectedList, and initEvent keeps the counter and checkmark in step as pages change. A
 * checkmark tap adds or removes the current image in selectedList, which currentItemIdx ties to
 * the shown page; adding compresses the file inside a Handler-posted Runnable. The confirm button
 * sends selectedList to the activity named by previousAct. Back stores selectedList as the result
 * unless needDirectBack is set.
 */
package com.albetix.migrate.gallery.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.daily.AtPostDaily;
import com.albetix.migrate.activity.profile.AtFeedBack;
import com.albetix.migrate.activity.profile.AtPromotionImg;
import com.albetix.migrate.activity.theme.editor.AtThemeEditor;
import com.albetix.migrate.adapter.image.AdImageSlide;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.gallery.bean.Image;
import com.albetix.migrate.gallery.bean.LocalImage;
import com.albetix.migrate.gallery.view.CustomViewPager;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilFile;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class AtImageFilter extends AppCompatActivity implements View.OnClickListener, FragImageSlide.OnImageFragmentInteractionListener {
    private TextView tv_actionbar_left;
    private CustomViewPager viewPager;
    private Button btn_sure;
    private ImageButton checkmark;
    /*其他：
    图片资源，图片当前偏移位置，最大图片选择数，是否允许重选，上一个activity，选中的列表
     */
    private ArrayList<Image> list;
    /**
     * Position of the page on screen. It is set from the extras and by onPageSelected, and read by
     * the checkmark handler to find the current image path.
     */
    private int currentItemIdx;
    /**
     * Starts at 9 and is replaced by the max_select_count extra. It is checked only when an image
     * is added while others are already selected.
     */
    private int maxSelectCount = 9;
    /**
     * When false, both the checkmark and the confirm button are hidden, so the screen is
     * view-only.
     */
    private boolean allowReselect;
    /**
     * Compared as an exact string in onClick to choose which activity receives the selection.
     */
    private String previousAct = "";
    /**
     * Chosen images, matched to pager items by comparing LocalImage.origin with Image.path.
     */
    private ArrayList<LocalImage> selectedList = new ArrayList<>();
    private AdImageSlide adImageSlide;
    private ArrayList<LocalImage> localList;
    private ImageButton ib_back;
    private int previewType;
    /**
     * When true, back skips updateResult, so no result data is set.
     */
    private boolean needDirectBack;

    /**
     * Values the type extra may carry. initData defaults it to 1, the same as PREVIEW.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface PreviewType {
        int PREVIEW = 1;
        int ITEM_PREVIEW = 2;
        int THEME_PREVIEW = 3;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusbar();
        setContentView(R.layout.activity_at_image_check);
        btn_sure = (Button) findViewById(R.id.btn_sure);
        ib_back = (ImageButton)findViewById(R.id.ib_back);
        checkmark = (ImageButton) findViewById(R.id.checkmark);
        viewPager = (CustomViewPager) findViewById(R.id.vp_img_hor);
        tv_actionbar_left = (TextView) findViewById(R.id.tv_actionbar_left);
        // Runs after every findViewById, because initData sets visibility and images on those
        // views. initEvent comes after, so the page listener is attached only once list is loaded.
        initData();
        initEvent();
    }

    /**
     * On KitKat and later, makes the status bar translucent. It then pins a plain View, as tall as
     * the status bar and colored input_login, to the top of the decor view, so that color shows
     * behind the bar.
     */
    private void changeStatusbar() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup decorViewGroup = (ViewGroup) window.getDecorView();
            View statusBarView = new View(getApplicationContext());
            int statusBarHeight =  DensityUtil.getStatusHeight(getApplicationContext());
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,statusBarHeight);
            flp.gravity = Gravity.TOP;
            statusBarView.setLayoutParams(flp);
            statusBarView.setBackgroundColor(getResources().getColor(R.color.input_login));
            decorViewGroup.addView(statusBarView);
        }
    }

    private void initEvent() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentItemIdx = position;
                updateTextView();

                //同步显示当前是否被选中
                String currentFilePath = list.get(position).path;

                // Resets to unselected first, and the loop turns it on only if some selected
                // origin equals this page's path. Without the reset, a page would keep the
                // previous page's mark.
                checkmark.setImageResource(R.drawable.icon_photo_unselect);
                for (LocalImage select : selectedList) {
                    if (select.origin.equals(currentFilePath)) {
                        checkmark.setImageResource(R.drawable.icon_photo_selected);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initData() {
        final Intent data = getIntent();
        if (data != null) {
            // Each extra has a fallback (type 1, limit 9, reselect allowed, no direct back) for
            // callers that omit it.
            previewType = data.getIntExtra("type", 1);
            maxSelectCount = data.getIntExtra("max_select_count", 9);
            allowReselect = data.getBooleanExtra("allow_reselect", true);
            list = data.getParcelableArrayListExtra("com.albetix.albetix.intent_extra_key");
            previousAct = data.getStringExtra("com.albetix.albetix.intent_extra_key_2");
            needDirectBack = data.getBooleanExtra("directly_back", false);
            checkmark.setVisibility(allowReselect ? View.VISIBLE : View.GONE);
            btn_sure.setVisibility(allowReselect ? View.VISIBLE : View.GONE);
            localList = data.getParcelableArrayListExtra("com.albetix.albetix.intent_local_key");
            // Seeds the selection from the caller, so images picked earlier show as checked and
            // count toward the button label and the limit.
            if(localList != null && localList.size()>0){
                selectedList.addAll(localList);
            }

            // Used directly in list.get below, so it must lie within list's range.
            currentItemIdx = data.getIntExtra("preview_index", 0);

            // Sets the mark for the first page shown. The page listener is attached later in
            // initEvent, so setCurrentItem below does not reach onPageSelected.
            for(LocalImage i:selectedList){
                if(i.origin.equals(list.get(currentItemIdx).path)){
                    checkmark.setImageResource(R.drawable.icon_photo_selected);
                }
            }
            updateTextView();
            changeSureButton();
            // Keeps one page on each side of the current one alive in the adapter.
            viewPager.setOffscreenPageLimit(1);
            adImageSlide = new AdImageSlide(getSupportFragmentManager(), list);
            viewPager.setAdapter(adImageSlide);
            //跳转到现在的item
            viewPager.setCurrentItem(currentItemIdx);
        }

    }

    /**
     * Shows a 1-based counter: index 2 of a 10-item list reads "3/10". An empty list clears the
     * text, and a null list leaves it unchanged.
     */
    private void updateTextView() {
        if (list != null) {
            if (list.size() == 0) {
                tv_actionbar_left.setText("");
            } else {
                tv_actionbar_left.setText("" + (currentItemIdx + 1) + "/" + list.size());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                Intent intent = null;
                if(previousAct.equals("AtThemeEditor")){
                    intent = new Intent(this, AtThemeEditor.class);
                }else if(previousAct.equals("AtPostDaily")){
                    intent = new Intent(this, AtPostDaily.class);
                }else if(previousAct.equals("AtFeedBack")) {
                    intent = new Intent(this, AtFeedBack.class);
                }else if(previousAct.equals("AtPromotionImg")) {
                    intent = new Intent(this, AtPromotionImg.class);
                }
                // CLEAR_TOP clears any activities above an existing instance of the target, so
                // that instance receives the selection. An unrecognized previousAct just finishes
                // without passing anything on.
                if(intent != null) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putParcelableArrayListExtra("com.albetix.albetix.intent_extra_key", selectedList);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.checkmark:
                //判断当前显示的图片是否已被选中
                if (!(currentItemIdx < list.size()))
                    break;
                final String currentFilePath = list.get(currentItemIdx).path;
                // With nothing selected yet, the image is added without checking maxSelectCount.
                if (selectedList.size() == 0) {
                    // Runs later through the application Handler. doCompressImage supplies the
                    // local path stored next to the origin in the new LocalImage.
                    BasicApplication.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            String local = UtilFile.doCompressImage(currentFilePath, false);
                            selectedList.add(new LocalImage(currentFilePath, local, true));
                            checkmark.setImageResource(R.drawable.icon_photo_selected);
                            changeSureButton();
                            BasicApplication.getHandler().removeCallbacks(null);
                        }
                    });
                } else {
                    // Linear scan by origin. When isChoosed ends true, localImage holds the
                    // matching entry.
                    boolean isChoosed = false;
                    LocalImage localImage = null;
                    for (int i = 0; i < selectedList.size(); i++) {
                        localImage = selectedList.get(i);
                        if (localImage.origin.equals(currentFilePath)) {
                            isChoosed = true;
                            break;
                        }
                    }

                    if (isChoosed) {
                        //已存在，则显示为未选中，并将图片从列表移除
                        selectedList.remove(localImage);
                        checkmark.setImageResource(R.drawable.icon_photo_unselect);
                        changeSureButton();
                    } else {
                        //如若不超过限制，则加入列表
                        BasicApplication.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // The limit is checked when the Runnable runs, not at tap time.
                                // With a limit of 9 and 9 already chosen, a toast is shown and the
                                // icon stays unselected.
                                if (selectedList.size() < maxSelectCount) {
                                    String local = UtilFile.doCompressImage(currentFilePath, false);
                                    selectedList.add(new LocalImage(currentFilePath, local, true));
                                    checkmark.setImageResource(R.drawable.icon_photo_selected);
                                    changeSureButton();
                                    BasicApplication.getHandler().removeCallbacks(null);
                                } else {
                                    ToastUtil.showMessage(DensityUtil.getStringResId(R.string.msg_amount_limit));
                                    checkmark.setImageResource(R.drawable.icon_photo_unselect);
                                    changeSureButton();
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Only the non-direct branch sets a result. updateResult must run before
        // super.onBackPressed finishes the activity, or the caller would not get the selection.
        if (needDirectBack) {
            if ("AtPostDaily".equals(previousAct)) {

            } else if ("AtFeedBack".equals(previousAct)) {

            } else {

            }
        } else {
            updateResult();
        }
        super.onBackPressed();
    }

    /**
     * Enabled only while something is selected. For example, 3 of 9 reads "确定(3/9)", and an empty
     * selection shows plain "确定".
     */
    private void changeSureButton() {
        if (btn_sure != null) {
            if (selectedList.size() > 0) {
                btn_sure.setEnabled(true);
                btn_sure.setText("确定" + "(" + selectedList.size() + "/" + maxSelectCount + ")");
            } else {
                btn_sure.setEnabled(false);
                btn_sure.setText("确定");
            }
        }
    }

    /**
     * Returns the selection under the same local key that initData reads, so the caller can reopen
     * this screen with it. The result is tagged with "AtImageFilter" as its source.
     */
    private void updateResult() {
        Intent dataIntent = new Intent();
        dataIntent.putExtra("com.albetix.albetix.intent_extra_key_2", "AtImageFilter");
        dataIntent.putParcelableArrayListExtra("com.albetix.albetix.intent_local_key", selectedList);
        setResult(RESULT_OK, dataIntent);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }
}
