/*
 * Lets the user pick up to three question tags from category-grouped lists and hands them to the
 * AtAsk screen. Tag JSON comes from shared preferences under key_qa_tag_json, or from the network
 * when that value is empty. initAllTags turns it into a gray category title plus a HnbTagLayout
 * per category inside layout_container. Tag clicks reach onTagChecked and onTagUnChecked, which
 * keep allSelectTags and the selected-tag row in parentpanel in step, while onButtonClick unchecks
 * a tag named from that row. The toolbar action stores the selection as comma-joined text and
 * starts AtAsk with the names as a string array.
 */
package com.albetix.migrate.activity.qa;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.listener.OnButonClickListener;
import com.albetix.migrate.listener.OnTagClickListener;
import com.albetix.migrate.listener.STaskNetListener;
import com.albetix.migrate.model.ObjTag;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilList;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.utils.UtilWeb;
import com.albetix.migrate.view.hnbview.TagView;
import com.albetix.migrate.view.hnbviewgroup.HnbTagLayout;
import com.albetix.migrate.view.hnbviewgroup.TagLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the tag click listener of every category group and is also passed to parentpanel as
 * its selected-tag click listener.
 */
public class AtTag extends BaseActivity implements OnTagClickListener, OnButonClickListener {

    @BindView(R.id.ll_selected_tag) LinearLayout llSelectedTag; // 添加标签的布局
    /**
     * Draws the selected-tag row; each of its calls here receives llSelectedTag as the row to
     * update.
     */
    @BindView(R.id.parentPanel) TagLinearLayout parentpanel;
    /**
     * Receives a category title and its tag group for each key, in that order.
     */
    @BindView(R.id.layout_container) LinearLayout layout_container;
    //list to manager an user all select tabs
    private List<TagView> allSelectTags = new ArrayList<>();

    @Override
    public String getActionBarTitle() {
        return getString(R.string.question_tag_remind);
    }

    @Override
    protected String showTextInToolbar() {
        return getString(R.string.ok);
    }

    @Override
    protected void onTextAction() {
        super.onTextAction();
        // With no selection only a toast appears and the screen stays open.
        if (allSelectTags.size() == 0) {
            ToastUtil.showMessage("您还没有选择标签");
        } else {
            saveTags(); //保存已经选择的标签
            Intent toAddTopic = new Intent(AtTag.this, AtAsk.class);
            // Each name has blank spaces removed by UtilStr before it is sent, the same cleanup
            // saveTags and onButtonClick apply.
            String[] tags = new String[allSelectTags.size()];
            for (int i = 0; i < allSelectTags.size(); i++) {
                tags[i] = UtilStr.replaceAllBlankSpace(allSelectTags.get(i).getText().toString());
            }
            // readLastTags reads this same extra key, so a previous selection can be passed back
            // into this screen.
            toAddTopic.putExtra("com.albetix.albetix.intent_extra_key", tags);
            startActivity(toAddTopic);
            // Closes this screen once AtAsk has been started.
            UtilUI.closeActivity(activity);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_at_tag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentpanel.setSelectedTagClickListenr(this);
        // With cached JSON the groups are built synchronously here, before readLastTags marks
        // matching tags; a download builds them later in its callback.
        getAllTags();
        readLastTags(getIntent());
    }

    private void getAllTags() {
        // The empty default means nothing is cached, which leads to the download.
        String allTagsJson = AgSP.getStringFromSP(context, "key_qa_tag_json", "");
        if (allTagsJson.isEmpty()) {
            UtilWeb.downloadTAG(this, "https://m.app-host.example/qa_question/tag", new STaskNetListener() {
                // A failed download is ignored, leaving the container without tag groups.
                @Override public void onTaskFailed(String error) {}

                @Override public void onTaskCompleted(String data) {
                    // The downloaded JSON is only rendered here, not stored.
                    initAllTags(data);

                }
            });
        } else {
            initAllTags(allTagsJson);
        }
    }


    public void initAllTags(String data) {
        // The same JSON is parsed twice: once into all tags and once into the category keys, whose
        // order sets the order of groups.
        List<ObjTag> allTags = UtilList.getObjTagList(data);
        String[] keys = UtilList.getQaTagKeys(data);
        // Null or empty keys add nothing to the container.
        if (keys != null && keys.length > 0) {
            for (int i = 0; i < keys.length; i++) {
                HnbTagLayout<ObjTag> tagGroup = new HnbTagLayout<>(this);
                // Each group gets the tags UtilList selects for this key.
                tagGroup.setTags(UtilList.getTagByCategory(allTags, keys[i]));
                tagGroup.setOnTagClickListener(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER_HORIZONTAL;
                /* 用于展示类型的标题 */
                TextView mTv = new TextView(this);
                LinearLayout.LayoutParams mTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                mTvParams.topMargin = mTvParams.bottomMargin = DensityUtil.dip2px(this, 10);
                mTvParams.leftMargin = DensityUtil.dip2px(this, 10);
                mTvParams.gravity = Gravity.LEFT;
                mTv.setTextSize(14);
                mTv.setClickable(false);
                mTv.setText(keys[i]);
                mTv.setTextColor(Color.LTGRAY);
                // The title goes in before its group, so children alternate title and group;
                // readLastTags uses instanceof to skip the titles.
                layout_container.addView(mTv, mTvParams);
                layout_container.addView(tagGroup, lp);
            }
        }
    }

    private void saveTags() {
        // For three tags A, B and C this builds "A,B,C,": each name is followed by a comma.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < allSelectTags.size(); i++) {
            stringBuffer.append(UtilStr.replaceAllBlankSpace(allSelectTags.get(i).getText().toString()) + ",");
        }
        // The guard keeps substring from running on an empty buffer.
        if (!TextUtils.isEmpty(stringBuffer.toString())) {
            String str = stringBuffer.toString();
            String allSelected = str.substring(0, str.length() - 1); //去除最后一个逗号
            // Stored under allSelectedTag, separately from the intent extra sent to AtAsk.
            AgSP.putStringToSP(context, "allSelectedTag", allSelected);
        }
    }

    /**
     * 渲染之前已经选择的标签
     */
    public void readLastTags(Intent intent) {
        if (intent == null) return;
        String[] lastQuestions = intent.getStringArrayExtra("com.albetix.albetix.intent_extra_key");
        // Without a previous selection the row shows its hint instead.
        if (lastQuestions == null || lastQuestions.length <= 0) {
            parentpanel.showSelectTagHint(llSelectedTag);
            return;
        }
        // Only the first element is read; several names inside it are expected to be separated by
        // the ideographic comma.
        String lastQuestion = lastQuestions[0];
        String[] tagList = null;
        // "A、B" yields {"A","B"}; a single name becomes a one-element list unless it contains the
        // tv_ask_tag_title text, which leaves tagList null and shows the hint.
        if (lastQuestion.contains("、")) {
            tagList = lastQuestion.split("、");
        } else if (!lastQuestion.contains(getString(R.string.tv_ask_tag_title))) {
            tagList = new String[] { lastQuestion };
        }
        // Cleared first, so the list handed to setTagCheckedState starts empty.
        allSelectTags.clear();
        if (tagList != null && tagList.length > 0) {
            int childCount = layout_container.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = layout_container.getChildAt(i);
                // Skips the TextView titles placed between groups.
                if (!(childAt instanceof HnbTagLayout)) continue;
                HnbTagLayout<ObjTag> mView = (HnbTagLayout<ObjTag>) childAt;
                if (mView != null) mView.setTagCheckedState(allSelectTags, tagList);
            }
            parentpanel.refreshTopTagView(llSelectedTag, tagList);
        } else {
            parentpanel.showSelectTagHint(llSelectedTag);
        }
    }

    @Override
    public void onTagChecked(TagView tagView, Object object) {
        // A null payload changes neither the list nor the row.
        if (object == null) return;
        ObjTag checkedTag = (ObjTag) object;
        // Capped at three: when full, the most recently added tag is unchecked and replaced, so
        // with A, B, C checked, checking D leaves A, B, D.
        if (allSelectTags.size() < 3) {
            /* 添加到集合中 */
            allSelectTags.add(tagView);
        } else {
            allSelectTags.get(allSelectTags.size() - 1).setChecked(false);
            allSelectTags.remove(allSelectTags.size() - 1);
            allSelectTags.add(tagView);
        }
        /* 添加标签到顶层 */
        parentpanel.addSelectedTagView(llSelectedTag, checkedTag.getTagName());
    }

    @Override
    public void onTagUnChecked(TagView tagView, Object object) {
        if (object == null) return;
        ObjTag uncheckedTag = (ObjTag) object;
        // Removal uses TagView equality, not the name; a view not in the list leaves it unchanged.
        allSelectTags.remove(tagView);
        parentpanel.deleteSelectedTagView(llSelectedTag, uncheckedTag);
    }

    @Override
    public void onButtonClick(Object object) {
        if (object == null) return;
        // The payload is the tag name from the selected row, compared against each view's text
        // after blank removal.
        String name = (String) object;
        for (int i = 0; i < allSelectTags.size(); i++) {
            TagView tagView = allSelectTags.get(i);
            if (tagView != null && UtilStr.replaceAllBlankSpace(tagView.getText().toString()).equals(name)) {
                // Views already unchecked stay in the list.
                if (!tagView.isChecked) continue;
                tagView.setChecked(false);
                allSelectTags.remove(tagView);
            }
        }
    }
}
