/*
 * A list adapter for the circle detail screen that renders each row from one of three item types:
 * theme post, question with its top answer, or immigration project. convert picks the
 * layout-filling branch from the runtime type of each item. The dataType given to the constructor
 * decides where a row click leads and is also handed back with each load-more request. Row and
 * child clicks go through the public mListener, which reads this adapter's data list at the
 * clicked position. The hot-answer text is built from ClickSpannable spans that open the
 * answerer's profile or the question page.
 */
package com.albetix.migrate.adapter.tribe;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.qa.AtQAComment;
import com.albetix.migrate.activity.webview.FullScreenWebView;
import com.albetix.migrate.listener.HnbTouchListener;
import com.albetix.migrate.model.tribe.ObjTribeProject;
import com.albetix.migrate.model.tribe.ObjTribeQa;
import com.albetix.migrate.model.tribe.TribeDetailTheme;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.ImageLoadProxy;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.hnbview.CircleImageView;

import java.util.List;

/**
 * 圈子详情——资讯列表
 */
public class AdTribeDetailInfo<T> extends BaseQuickAdapter<T, BaseViewHolder>
        implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set once by the constructor. It chooses the click route in HnbOnItemClickListener, where 0
     * to 3 are handled and any other value makes a row click do nothing. It is also passed back
     * through onLoadMoreRequested.
     */
    private int dataType = -1;
    /**
     * Public so the host can register it for clicks. Being an inner class, it reads dataType,
     * mContext and getData() of this adapter.
     */
    public HnbOnItemClickListener mListener;
    /**
     * Stays null until setLoadMoreListener is called; until then, load-more requests are dropped.
     */
    private AdTribeDetailInfo.OnLoadMoreListener loadMoreListener;

    /**
     * Registers the adapter as its own load-more listener, so the base adapter's requests reach
     * onLoadMoreRequested and are relayed to loadMoreListener. SimpleLoadMoreView supplies the
     * footer.
     */
    public AdTribeDetailInfo(int layoutResId, int dataType, List<T> data) {
        super(layoutResId, data);
        this.dataType = dataType;
        mListener = new HnbOnItemClickListener();
        setOnLoadMoreListener(this);
        setLoadMoreView(new SimpleLoadMoreView());

    }


    /**
     * The branch follows the item's class, not dataType, so a list of one type renders correctly
     * whatever dataType was passed. An item of any other class leaves the holder's views as they
     * were.
     */
    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item instanceof TribeDetailTheme.DataEntity.InfoListEntity) {
            TribeDetailTheme.DataEntity.InfoListEntity infoListEntity = (TribeDetailTheme.DataEntity.InfoListEntity) item;
            if (infoListEntity != null) {
                String type = infoListEntity.type;
                String title = infoListEntity.title;
                // Four title forms come from two flags. type "1" (pinned) with essence "1" gets
                // the pinned and essence icons. type "1" alone gets the pinned icon. essence "1"
                // alone gets the essence icon. Otherwise the title is plain. type is dereferenced
                // directly, so theme entries are expected to carry it.
                if (type.equals("1")) { //置顶
                    if (infoListEntity.essence != null && infoListEntity.essence.equals("1")) {//加精
                        helper.setText(R.id.tv_theme_title, UtilStr.getIconWithTextString2(title, R.mipmap.icon_top, R.drawable.icon_jia_jing));
                    } else {
                        helper.setText(R.id.tv_theme_title, UtilStr.getIconWithTextString(title, R.mipmap.icon_top));
                    }

                } else {//没置顶
                    if (infoListEntity.essence != null && infoListEntity.essence.equals("1")) {//加精
                        helper.setText(R.id.tv_theme_title, UtilStr.getIconWithTextString(title, R.drawable.icon_jia_jing));
                    } else {
                        helper.setText(R.id.tv_theme_title, title);
                    }

                }
                // This block reads detail_info, user_info and its levelInfo without checks, so
                // theme entries must include them.
                helper.setText(R.id.tv_circle_name, infoListEntity.detail_info.tribe_name);
                helper.setText(R.id.tv_theme_desc, infoListEntity.desc);

                TribeDetailTheme.DataEntity.InfoListEntity.UserInfoEntity userInfoEntity = infoListEntity.user_info;
                UtilStr.setUserIdentityLogo((Activity) mContext, (TextView) helper.getView(R.id.tv_user_degree),
                        (TextView) helper.getView(R.id.tv_user_identity), null, false
                        , userInfoEntity.levelInfo.level, userInfoEntity.certified, userInfoEntity.certified_type);
                helper.setText(R.id.tv_user_name, userInfoEntity.name);

                // Raw counts go through formatNumber before display. The like count is taken from
                // the collect field.
                helper.setText(R.id.tv_comment_num, UtilUI.formatNumber(infoListEntity.detail_info.comment_num));
                helper.setText(R.id.tv_view_num, UtilUI.formatNumber(infoListEntity.detail_info.view_num));
                helper.setText(R.id.tv_zan_num, UtilUI.formatNumber(infoListEntity.detail_info.collect));
                helper.setText(R.id.tv_last_comment, infoListEntity.detail_info.formated_time);

                ImageLoadProxy.displayHeadIcon(infoListEntity.user_info.head_url, (CircleImageView) helper.getView(R.id.iv_user_header));
                // Only the first image of img_list is shown, so the list must hold at least one
                // entry.
                ImageLoadProxy.displayImageWithLoading(infoListEntity.img_list.get(0), (ImageView) helper.getView(R.id.iv_theme_right));

                // These child views must be registered here for onItemChildClick to receive their
                // taps and open the author's profile.
                helper.addOnClickListener(R.id.iv_user_header);
                helper.addOnClickListener(R.id.tv_user_name);
            }
        } else if (item instanceof ObjTribeQa.DataBean.InfoListBean) {
            ObjTribeQa.DataBean.InfoListBean infoListBean = (ObjTribeQa.DataBean.InfoListBean) item;
            if (infoListBean != null) {
                // The QA layout's iv_qa_item is hidden for every question row.
                helper.getView(R.id.iv_qa_item).setVisibility(View.GONE);
                helper.setText(R.id.tv_qa_title, infoListBean.title);
                // If there is no hot answer, or its author's name is empty, the row shows "暂无回答"
                // (no answer yet). Otherwise it shows "name：content" with clickable parts. The
                // touch listener gets the same spannable.
                if (infoListBean.hot_answer_info != null) {
                    ObjTribeQa.DataBean.InfoListBean.HotAnswerInfoBean hotAnswerInfoBean = infoListBean.hot_answer_info;
                    // u_info of the hot answer is read without a null check, so a hot answer must
                    // carry it.
                    if (!hotAnswerInfoBean.u_info.name.isEmpty()) {
                        SpannableStringBuilder sb = getSpliceString(infoListBean.hot_answer_info, hotAnswerInfoBean.content, hotAnswerInfoBean.u_info.name);
                        helper.setText(R.id.tv_qa_content, sb == null ? hotAnswerInfoBean.content : sb);
                        helper.addOnClickListener(R.id.tv_qa_content);
                        helper.getView(R.id.tv_qa_content)
                                .setOnTouchListener(new HnbTouchListener(sb));
                    } else {
                        helper.setText(R.id.tv_qa_content, "暂无回答");
                    }

                } else {
                    helper.setText(R.id.tv_qa_content, "暂无回答");
                }
                // Label values are mapped to display names by getTagNameById. A single name is
                // shown as is. Several names are joined with three spaces, so ["A","B","C"]
                // becomes "A   B   C". Zero names give an empty string, because the loop never
                // runs.
                if (infoListBean.label_info != null) {
                    List<ObjTribeQa.DataBean.InfoListBean.LabelInfoBean> label_info = infoListBean.label_info;
                    String[] labelKeys = null;
                    labelKeys = new String[label_info.size()];
                    for (int i = 0; i < label_info.size(); i++) {
                        labelKeys[i] = label_info.get(i).value;
                    }
                    if (labelKeys != null) {
                        String[] labelCountries = UtilStr.getTagNameById(mContext, labelKeys);
                        if (labelCountries.length == 1) {
                            helper.setText(R.id.tv_qa_nation, labelCountries[0]);
                        } else {
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < labelCountries.length; i++) {
                                if (i == labelCountries.length - 1) {
                                    sb.append(labelCountries[i]);
                                } else {
                                    sb.append(labelCountries[i]);
                                    sb.append("   ");
                                }

                            }
                            helper.setText(R.id.tv_qa_nation, sb.toString());
                        }
                    }
                }
                helper.setText(R.id.tv_view_num, infoListBean.view_num);
                helper.setText(R.id.tv_comment_num, infoListBean.answer_num);
                // When u_info is null, the name is cleared and the identity labels and avatar are
                // not updated.
                helper.setText(R.id.tv_user_name, infoListBean.u_info != null ? infoListBean.u_info.name : "");
                helper.setText(R.id.tv_qa_time, infoListBean.formated_create_time);
                helper.addOnClickListener(R.id.tv_user_name);
                helper.addOnClickListener(R.id.iv_user_header);

                ObjTribeQa.DataBean.InfoListBean.UInfoBean uInfoBean = infoListBean.u_info;
                if (uInfoBean != null) {
                    UtilStr.setUserIdentityLogo((Activity) mContext, (TextView) helper.getView(R.id.tv_user_degree),
                            (TextView) helper.getView(R.id.tv_user_identity), null, false
                            , uInfoBean.levelInfo.level, uInfoBean.certified, uInfoBean.certified_type);
                    ImageLoadProxy.displayHeadIcon(infoListBean.u_info.head_url, (CircleImageView) helper.getView(R.id.iv_user_header));
                }
            }
        } else if (item instanceof ObjTribeProject.DataBean.InfoListBean) {
            // Each project field is drawn as a grey-labelled caption followed by its value in a
            // second colour, using setForegroundColorTextView.
            ObjTribeProject.DataBean.InfoListBean projectBean = (ObjTribeProject.DataBean.InfoListBean) item;
            if (projectBean == null) {
                return;
            }
            helper.setText(R.id.tv_pro_advantage, projectBean.getRecommended_reason2());
            helper.setText(R.id.tv_visa_type, setForegroundColorTextView("签证类型：", projectBean.getVisa_type(), DensityUtil.getColorResId(R.color.lbl_name), DensityUtil.getColorResId(R.color.input_register)));
            helper.setText(R.id.tv_handle_cycle, setForegroundColorTextView("办理周期：", projectBean.getCycle(), DensityUtil.getColorResId(R.color.lbl_name), DensityUtil.getColorResId(R.color.input_register)));
            helper.setText(R.id.tv_invest_limit, setForegroundColorTextView("投资额度：", projectBean.getAmount_investment(), DensityUtil.getColorResId(R.color.lbl_name), DensityUtil.getColorResId(R.color.input_register)));
            helper.setText(R.id.tv_live_require, setForegroundColorTextView("居住要求：", projectBean.getImmigrant(), DensityUtil.getColorResId(R.color.lbl_name), DensityUtil.getColorResId(R.color.input_register)));
            // The bracketed label, for example "[EB-5]", is drawn in bkg_default_blue ahead of the
            // project name, which is drawn in lbl_name.
            helper.setText(R.id.tv_project_name, setForegroundColorTextView("[" + projectBean.getLabel_name() + "]", projectBean.getName(), DensityUtil.getColorResId(R.color.bkg_default_blue), DensityUtil.getColorResId(R.color.lbl_name)));
            // This uses the three-part overload: the caption, the price in Coral2, then the
            // currency suffix "人民币" in input_register.
            helper.setText(R.id.tv_service_charge, setForegroundColorTextView("示例平台服务费：", projectBean.getService_price(), "人民币", DensityUtil.getColorResId(R.color.lbl_name), DensityUtil.getColorResId(R.color.Coral2), DensityUtil.getColorResId(R.color.input_register)));
        }
    }

    /**
     * 头部设置不同颜色字体
     */
    public SpannableStringBuilder setForegroundColorTextView(String title, String num,
                                                             int tilteColor, int numColor) {
        // Two adjacent spans cover [0, title.length) and [title.length, title.length +
        // num.length). For example, "签证类型：" (5 chars) plus "EB-5" (4 chars) gives spans 0–5 and
        // 5–9. num must be non-null, because its length is read.
        String msg = title + num;
        SpannableStringBuilder builder = new SpannableStringBuilder(msg);
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(tilteColor);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(numColor);
        builder.setSpan(blackSpan, 0, title.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(redSpan, title.length(), title.length() + num.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;

    }

    public SpannableStringBuilder setForegroundColorTextView(String title, String num, String text,
                                                             int tilteColor, int numColor, int textColor) {
        // The three spans tile the string end to end. "示例平台服务费：" (8 chars), "100" and "人民币" give
        // 0–8, 8–11 and 11–14.
        String msg = title + num + text;
        SpannableStringBuilder builder = new SpannableStringBuilder(msg);
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(tilteColor);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(numColor);
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(textColor);
        builder.setSpan(blackSpan, 0, title.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(redSpan, title.length(), title.length() + num.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(greenSpan, title.length() + num.length(), title.length() + num.length() + text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 拼接“回答者：回答内容”，名字与内容分别可点击；名字为空时返回 null
     */
    private SpannableStringBuilder getSpliceString(ObjTribeQa.DataBean.InfoListBean.HotAnswerInfoBean hotAnswerInfoBean, String content, String name) {
        if (name != null && !name.isEmpty()) {
            String quesListContent = name + "：" + content;
            // The string starts with name, so start is 0. end adds 1 to include the full-width
            // colon. For name "Li" and content "abc", the text "Li：abc" gets a person span at 0–3
            // and a question span at 3–6.
            int start = quesListContent.indexOf(name);
            int end = start + name.length() + 1;
            SpannableStringBuilder sb = new SpannableStringBuilder(quesListContent);
            ClickSpannable clickablePerson = new ClickSpannable(hotAnswerInfoBean, 0);
            sb.setSpan(clickablePerson, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickSpannable clickableQes = new ClickSpannable(hotAnswerInfoBean, 1);
            sb.setSpan(clickableQes, end, quesListContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return sb;

        } else {
            return null;
        }
    }

    /**
     * A span that records which part of the answer text it covers. Type 0 is the answerer's name:
     * it is coloured tab_text_pressed_color and opens the profile for u_id. Type 1 is the answer
     * body: it is coloured lbl_name and opens the question page. Any other type keeps the default
     * colour and ignores clicks.
     */
    private class ClickSpannable extends ClickableSpan {
        private ObjTribeQa.DataBean.InfoListBean.HotAnswerInfoBean answerInfo;
        /**
         * 0---点击人设置 1---点击问题设置
         */
        private int type;

        public ClickSpannable(ObjTribeQa.DataBean.InfoListBean.HotAnswerInfoBean answerInfo, int type) {
            this.answerInfo = answerInfo;
            this.type = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The super call applies the link colour and underline. The colour is then overridden
            // per type, and the underline is removed for both types.
            super.updateDrawState(ds);

            if (type == 0) {
                ds.setColor(mContext.getResources().getColor(R.color.tab_text_pressed_color));
            } else if (type == 1) {
                ds.setColor(mContext.getResources().getColor(R.color.lbl_name));
            }
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // A span built without answer info does nothing when tapped.
            if (answerInfo == null) {
                return;
            }
            if (type == 0) {
                UtilUI.startOthersActivity((Activity) mContext, answerInfo.u_id);

            } else if (type == 1) {
                // The question page URL is formed by inserting question_id between the site path
                // and ".html". The id is also passed on separately to AtQAComment.
                String qaWeb = "https://m.qa-site.example/qa_question/detail/" + answerInfo.question_id + ".html";
                UtilUI.startActivity((Activity) mContext, AtQAComment.class, qaWeb, answerInfo.question_id);
            }
        }
    }

    // 加载更多的监听消息
    public void setLoadMoreListener(AdTribeDetailInfo.OnLoadMoreListener loadMoreListener) {
        // Replaces any earlier listener. Passing null stops load-more requests from being
        // forwarded.
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * The base adapter calls this when the footer comes into view. It passes dataType so a host
     * that shares one listener across several lists can tell which list needs the next page.
     */
    @Override
    public void onLoadMoreRequested() {
        if (loadMoreListener != null)
            loadMoreListener.onLoadMore(dataType);
    }

    public interface OnLoadMoreListener {
        /**
         * Receives the adapter's dataType, despite the parameter name.
         */
        void onLoadMore(int position);
    }

    public class HnbOnItemClickListener extends OnItemClickListener {

        /**
         * The constructor is private, so instances come only from the enclosing adapter's
         * mListener.
         */
        private HnbOnItemClickListener() {
        }

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
            // Cases 0 and 1 both open the theme's link. They differ only in the event id recorded
            // by HnbAgent. Case 2 opens AtQAComment at URL_PREFIX_QA_DETAIL + id + ".html". Case 3
            // opens FullScreenWebView at URL_PROJECT_DETAIL + id. Each cast assumes the list items
            // match dataType.
            switch (dataType) {
                case 0: // 圈子详情---主题
                    HnbAgent.onClickEvent("103023", "act_theme_detail");
                    TribeDetailTheme.DataEntity.InfoListEntity infoListEntity0 = (TribeDetailTheme.DataEntity.InfoListEntity) getData().get(position);
                    if (infoListEntity0 != null) {
                        UtilUI.startAtTheme((Activity) mContext, infoListEntity0.link);
                    }
                    break;
                case 1: // 圈子详情---主题
                    HnbAgent.onClickEvent("103024", "act_theme_detail");
                    TribeDetailTheme.DataEntity.InfoListEntity infoListEntity1 = (TribeDetailTheme.DataEntity.InfoListEntity) getData().get(position);
                    if (infoListEntity1 != null) {
                        UtilUI.startAtTheme((Activity) mContext, infoListEntity1.link);
                    }
                    break;
                case 2: // 圈子详情---问答列表
                    ObjTribeQa.DataBean.InfoListBean infoListBean = (ObjTribeQa.DataBean.InfoListBean) getData().get(position);
                    if (infoListBean != null) {
                        UtilUI.startActivity((Activity) mContext, AtQAComment.class,
                                AppConfig.URL_PREFIX_QA_DETAIL + infoListBean.id + ".html", "", "");
                    }
                    break;
                case 3: // 项目端
                    ObjTribeProject.DataBean.InfoListBean projectBean = (ObjTribeProject.DataBean.InfoListBean) getData().get(position);
                    if (projectBean != null) {
                        UtilUI.startActivity((Activity) mContext, FullScreenWebView.class,
                                AppConfig.URL_PROJECT_DETAIL + projectBean.getId());
                    }
                    break;
            }
        }


        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Only the avatar and name children are handled. For dataType 2, the row is read as a
            // question and its u_info id is used. Every other dataType treats the row as a theme
            // entry and uses user_info id. Both ids open the same profile screen.
            super.onItemChildClick(adapter, view, position);
            switch (view.getId()) {
                case R.id.iv_user_header:
                case R.id.tv_user_name:
                    if (dataType == 2) {
                        ObjTribeQa.DataBean.InfoListBean infoListBean = (ObjTribeQa.DataBean.InfoListBean) adapter.getData().get(position);
                        UtilUI.startOthersActivity((Activity) mContext, infoListBean.u_info.id);
                    } else {
                        TribeDetailTheme.DataEntity.InfoListEntity infoListEntity1 = (TribeDetailTheme.DataEntity.InfoListEntity) adapter.getData().get(position);
                        UtilUI.startOthersActivity((Activity) mContext, infoListEntity1.user_info.id);
                    }
                    break;
            }
        }
    }
}
