/*
 * Feeds a RecyclerView with questions read from a Bundle, adding header rows chosen by
 * contentType: mode 0 puts a tips row first and an expert strip near the top, mode 1 shows only
 * questions, and mode 2 puts a tags row first. getItemCount and getItemViewType lay out these
 * positions. onCreateViewHolder builds the matching holder, or an empty placeholder view.
 * onBindViewHolder maps each position back to a qaList index before filling the row. Taps in rows
 * reach the OnRecyclerItemListener as an object plus a code, and the index arithmetic there must
 * stay in step with this layout.
 */
package com.albetix.migrate.adapter.qa;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albetix.migrate.R;
import com.albetix.migrate.listener.HnbTouchListener;
import com.albetix.migrate.listener.LoadFinishCallBack;
import com.albetix.migrate.listener.OnRecyclerItemListener;
import com.albetix.migrate.model.qa.Qa;
import com.albetix.migrate.model.theme.UserInfo;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.ImageLoadProxy;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.HnbImageSpan;
import com.albetix.migrate.view.hnbview.CircleImageView;
import com.albetix.migrate.view.hnbview.HnbHorScrollView;
import com.albetix.migrate.view.hnbviewgroup.RatioLayout;

import java.util.List;

public class AdQa extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row layout mode, 0, 1 or 2; any other value makes getItemCount return 0, so nothing is
     * shown.
     */
    private final int contentType;
    private final int QUESTION_ITEM = 1;  //问答list条目
    private final int EXPERT_ITEM = 2;    //问答专家条目
    private final int TIPS_ITEM = 3;      //问答评价条目
    private final int TAGS_ITEM = 4;      //标签条目
    /**
     * Scratch slot for the type computed in getItemViewType; it is rewritten on every call and
     * read nowhere else, so it carries nothing from one position to the next.
     */
    private int VIEW_TYPE;
    /**
     * Stays null when the Bundle is null or lacks "qa"; getItemCount is then 0 and no bind code
     * runs.
     */
    private List<Qa.Question> qaList;     //数据源
    private String[] tagNames;      //标签
    private final Context mContext;
    /**
     * Receives every click from the rows; it may be null, and each click path checks it before
     * calling.
     */
    private OnRecyclerItemListener itemListener;

    /***
     * 构造函数
     *
     * @param mContext
     * @param contentType
     * @param mBundle
     */
    public AdQa(Context mContext, int contentType, Bundle mBundle,
                OnRecyclerItemListener itemListener) {
        // qaList and tagNames are assigned only in this constructor and the adapter has no setter
        // for them, so different data needs a new adapter.
        this.mContext = mContext;
        if (null != mBundle) {
            qaList = (List<Qa.Question>) mBundle.getSerializable("qa");
            // Without "subject", tagNames stays null and the mode-2 header becomes an empty view.
            if (mBundle.containsKey("subject")) {
                tagNames = mBundle.getStringArray("subject");
            }
        }
        this.contentType = contentType;
        this.itemListener = itemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;

        // viewType comes from getItemViewType; a value outside the four constants leaves holder
        // null.
        switch (viewType) {
            case TAGS_ITEM:
                if (null != tagNames && tagNames.length > 0) {
                    view = View.inflate(mContext, R.layout.qa_evaluate_tips, null);
                    holder = new Item3VH(view);
                    //标签条目复用评价布局,不可点击
                    view.setClickable(false);
                } else {
                    // Without tags the header row stays empty, so the questions keep their positions.
                    holder = new RecyclerView.ViewHolder(new View(mContext)) {
                    };
                }
                break;
            case QUESTION_ITEM:
                // View.inflate with a null parent does not apply the root's layout_* attributes
                // from XML to the row.
                view = View.inflate(mContext, R.layout.layout_qa_item, null);
                holder = new Item1VH(view);
                break;
            case EXPERT_ITEM:
                view = View.inflate(mContext, R.layout.layout_qa_item3, null);
                holder = new Item2VH(view);
                break;
            case TIPS_ITEM:
                view = View.inflate(mContext, R.layout.qa_evaluate_tips, null);
                holder = new Item3VH(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, not view type, so Item3VH serves both TIPS_ITEM and
        // TAGS_ITEM rows.
        if (holder instanceof Item1VH) {
            if (contentType == 0) {
                Item1VH itemVH = (Item1VH) holder;
                // Mode 0: positions 1 and 2 show qaList[0] and [1], position 3 is the expert row,
                // and from 4 on both header rows are skipped, e.g. position 4 shows index 2 and
                // position 6 shows index 4.
                if (position > 3) {
                    itemVH.setData1(qaList.get(position - 2));
                } else {
                    itemVH.setData1(qaList.get(position - 1));
                }
            } else if (contentType == 1) {
                ((Item1VH) holder).setData1(qaList.get(position));
            } else if (contentType == 2) {
                // Position 0 is the tags row, so position p shows qaList[p - 1]; the guard keeps
                // the index from becoming -1.
                if (position > 0) {
                    ((Item1VH) holder).setData1(qaList.get(position - 1));
                }
            }
        } else if (holder instanceof Item2VH) {
            Item2VH itemVH = (Item2VH) holder;
            // Each bind of the expert row starts a fresh expert fetch; see initQaExpert.
            itemVH.setData2();
        } else if (holder instanceof Item3VH) {
            // The holder is turned into a tags row only when there are tags; in mode 0 without
            // "subject", the tips layout stays as inflated.
            if (null != tagNames && tagNames.length > 0) {
                Item3VH itemVH = (Item3VH) holder;
                itemVH.setData3(tagNames);
                // Once restyled, this holder is kept out of RecyclerView's recycled pool.
                holder.setIsRecyclable(false);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows, so header rows never appear alone. Example: mode 0
        // with 5 questions gives 7 rows: tips, two questions, experts, then three questions.
        if (qaList != null && qaList.size() > 0) {
            if (contentType == 0) {
                return qaList.size() + 2; //有两条headerView,所以数据条数需要+2
            } else if (contentType == 1) {
                return qaList.size();
            } else if (contentType == 2) {
                return qaList.size() + 1; //有一条标签headerView,数据条数需要+1
            }
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (qaList != null && qaList.size() > 0) {
            // Row 0 is the header in modes 0 and 2, and the first question in mode 1.
            if (position == 0) {
                if (contentType == 0) {
                    VIEW_TYPE = TIPS_ITEM;
                } else if (contentType == 1) {
                    VIEW_TYPE = QUESTION_ITEM;
                } else if (contentType == 2) {
                    VIEW_TYPE = TAGS_ITEM;
                }
            } else if (position == Math.min(3, qaList.size() + 1)) {
                // Position 3 (2 with a single question, the last row) is the expert strip only
                // for contentType 0; the other modes show a question there.
                VIEW_TYPE = contentType == 0 ? EXPERT_ITEM : QUESTION_ITEM;
            } else {
                VIEW_TYPE = QUESTION_ITEM;
            }
            return VIEW_TYPE;
        }
        // Reached only when there is no data, where getItemCount is 0, so this type is never used
        // to create a row.
        return super.getItemViewType(position);
    }

    /**
     * Question row: shows the title, an answer preview, tags, counts and the author, and turns
     * taps on the row, the answer text, the avatar and the name into listener calls.
     */
    class Item1VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_qa_title)
        TextView tv_qa_title;
        @BindView(R.id.tv_qa_content)
        TextView tv_qa_content;
        @BindView(R.id.tv_qa_nation)
        TextView tv_qa_nation;
        @BindView(R.id.tv_qa_time)
        TextView tv_qa_time;
        @BindView(R.id.iv_qa_right)
        ImageView iv_qa_right;
        @BindView(R.id.iv_qa_item)
        RatioLayout iv_qa_item;
        @BindView(R.id.iv_user_header)
        CircleImageView iv_user_header;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.tv_view_num)
        TextView tv_view_num;
        @BindView(R.id.tv_comment_num)
        TextView tv_comment_num;
        @BindView(R.id.tv_user_degree)
        TextView tv_user_degree;
        @BindView(R.id.tv_user_identity)
        TextView tv_user_identity;

        public Item1VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The root listens too; onClick treats a tap on a LinearLayout as a tap on the whole
            // question.
            view.setOnClickListener(this);
        }

        /**
         * A null bean leaves a recycled row showing its previous content.
         */
        public void setData1(Qa.Question bean) {
            if (null != bean) {
                // A type containing "question" hides iv_qa_item and any other type shows it.
                // getType, getIshot and getImageurl must be non-null, since each is dereferenced.
                if (bean.getType().contains("question")) {
                    iv_qa_item.setVisibility(View.GONE);
                } else {
                    iv_qa_item.setVisibility(View.VISIBLE);
                }
                // Hot questions ("1") get the recommend icon before the title and, when no answer
                // is shown, their description instead of the placeholder text.
                if (bean.getIshot().equals("1")) {
                    tv_qa_title.setText(UtilStr.getIconWithTextString(bean.getTitle(),
                            R.mipmap.icon_recommend));
                } else {
                    tv_qa_title.setText(bean.getTitle());
                }
                if (null != bean.getAnswerInfo()) {
                    // With an answerer name, the content reads "name: description" and only the
                    // name part is clickable, through ClickSpannable. HnbTouchListener is built on
                    // that span, and the plain click listener still reports the question.
                    if (!bean.getAnswerInfo().getName().isEmpty()) {
                        SpannableStringBuilder span = getSpliceString(bean.getAnswerInfo(),
                                bean.getDescription(), bean.getAnswerInfo().getName());
                        tv_qa_content.setText(null == span ? bean.getDescription() : span);
                        tv_qa_content.setOnClickListener(this);
                        tv_qa_content.setOnTouchListener(new HnbTouchListener(span));
                    } else {
                        tv_qa_content.setText(bean.getIshot().equals("1") ? bean.getDescription() : "暂无回答");
                    }
                } else {
                    tv_qa_content.setText(bean.getIshot().equals("1") ? bean.getDescription() : "暂无回答");
                }
                // Labels are split into ids, mapped to display names and joined with three spaces
                // and no trailing gap, e.g. names A, B, C give "A   B   C"; no labels clears the
                // field.
                String[] tags = UtilStr.spliteString(bean.getLabels());
                if (null != tags) {
                    String[] tagNames = UtilStr.getTagNameById(mContext, tags);
                    if (tagNames.length == 1) {
                        tv_qa_nation.setText(tagNames[0]);
                    } else {
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < tagNames.length; i++) {
                            if (i == tagNames.length - 1) {
                                sb.append(tagNames[i]);
                            } else {
                                sb.append(tagNames[i]);
                                sb.append("   ");
                            }
                        }
                        tv_qa_nation.setText(sb.toString());
                    }
                } else {
                    tv_qa_nation.setText("");
                }
                tv_qa_time.setText(bean.getTime());
                tv_view_num.setText(bean.getView_num());
                tv_comment_num.setText(bean.getCollect());
                // getUserInfo must be non-null; it supplies the name, the level and certification
                // badges and the avatar.
                tv_user_name.setText(bean.getUserInfo().getName());
                tv_user_name.setOnClickListener(this);
                iv_user_header.setOnClickListener(this);
                UserInfo userInfo = bean.getUserInfo();
                // mContext must be an Activity here, or the cast throws.
                UtilStr.setUserIdentityLogo((Activity) mContext, tv_user_degree, tv_user_identity, null,
                        false, userInfo.getLevel(), userInfo.getCertified(), userInfo.getCertified_type());
                ImageLoadProxy.displayHeadIcon(bean.getUserInfo().getHead_url(),
                        this.iv_user_header);
                // The right-hand image is loaded only when imageurl is non-empty; otherwise a
                // recycled row's image is cleared.
                if (!bean.getImageurl().isEmpty()) {
                    ImageLoadProxy.displayImageWithLoading(bean.getImageurl(), this.iv_qa_right);
                } else {
                    // Cancelling first stops a load started for the row's previous question from
                    // filling the view after it has been cleared.
                    ImageLoadProxy.getImageLoader().cancelDisplayTask(this.iv_qa_right);
                    this.iv_qa_right.setImageDrawable(null);
                }
            }
        }

        @Override
        public void onClick(View view) {
            // Clicks report code 0 with the question and code 1 with its author's UserInfo. The
            // list index is worked out from the adapter position for each contentType. That
            // position counts HnbRecyclerView's refresh header, so it is one more than the position
            // onBindViewHolder gets.
            int itemPosition = getAdapterPosition();
            if (itemListener != null) {
                // Mode 0 example: adapter positions 2 and 3 report qaList[0] and [1], and position
                // 5 (bind position 4) reports qaList[2]. Mode 2: position 2 reports qaList[0].
                switch (view.getId()) {
                    case R.id.tv_qa_content://回答内容点击监听
                        if (null != itemListener) {
                            if (contentType == 0) {
                                if (itemPosition <= 3) {
                                    itemListener.onItemClickListener(qaList.get(itemPosition - 2), 0);
                                } else {//有两个View视图需要占位
                                    itemListener.onItemClickListener(qaList.get(itemPosition - 3), 0);
                                }
                            } else if (contentType == 1) {
                                itemListener.onItemClickListener(qaList.get(itemPosition - 1), 0);
                            } else if (contentType == 2) {
                                itemListener.onItemClickListener(qaList.get(itemPosition - 2), 0);
                            }
                        }
                        break;
                    case R.id.iv_user_header://用户头像点击监听
                    case R.id.tv_user_name://用户名称点击监听
                        if (contentType == 0) {
                            if (itemPosition <= 3) {
                                itemListener.onItemClickListener(qaList.get(itemPosition - 2).getUserInfo(), 1);
                            } else {//有两个View视图需要占位
                                itemListener.onItemClickListener(qaList.get(itemPosition - 3).getUserInfo(), 1);
                            }
                        } else if (contentType == 1) {
                            itemListener.onItemClickListener(qaList.get(itemPosition - 1).getUserInfo(), 1);
                        } else {// 标签条目占位
                            itemListener.onItemClickListener(qaList.get(itemPosition - 2).getUserInfo(), 1);
                        }
                        break;
                }
                // Matched by class, not id: a tap on a LinearLayout reports the question with code
                // 0, after the switch above has run.
                if (view instanceof LinearLayout) {//item点击监听
                    if (contentType == 0) {
                        if (itemPosition <= 3) {
                            itemListener.onItemClickListener(qaList.get(itemPosition - 2), 0);
                        } else {//有两个View视图需要占位
                            itemListener.onItemClickListener(qaList.get(itemPosition - 3), 0);
                        }
                    } else if (contentType == 1) {
                        itemListener.onItemClickListener(qaList.get(itemPosition - 1), 0);
                    } else if (contentType == 2) {
                        itemListener.onItemClickListener(qaList.get(itemPosition - 2), 0);
                    }
                }
            }
        }
    }

    /**
     * Expert strip row: a styled title, a horizontal list of experts loaded on demand, and a
     * "more" link.
     */
    class Item2VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_special_title)
        TextView tv_special_title;
        @BindView(R.id.tv_expert_more)
        TextView tv_expert_more;
        @BindView(R.id.hsv_qa_expert)
        HnbHorScrollView hsv_qa_expert;
        @BindView(R.id.ll_expert)
        LinearLayout ll_expert;

        public Item2VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Runs on every bind, so each bind builds a new AdExpert and requests the expert list
         * again.
         */
        public void setData2() {
            initQaExpert();
            tv_expert_more.setOnClickListener(this);
        }

        private void initQaExpert() {
            // The container is reset to wrap its content, with 10 px top and bottom padding, on
            // every bind.
            ViewGroup.LayoutParams paramsLL = ll_expert.getLayoutParams();
            paramsLL.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            paramsLL.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            ll_expert.setLayoutParams(paramsLL);
            ll_expert.setPadding(0, 10, 0, 10);
            //质询专家标题
            String title = String.format(mContext.getString(R.string.qa_expert_top_title), "");
            SpannableString spannableString = new SpannableString(title);
            // Characters 5 to 7 are drawn as a dot image and 6 to the end in the button color; the
            // ranges overlap at 6, and the title must be at least 7 characters long or setSpan
            // throws.
            spannableString.setSpan(new HnbImageSpan(mContext, R.mipmap.dot_black), 5, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.btn_sure_color)), 6, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_special_title.setText(spannableString);

            //质询专家列表
            final AdExpert mAdapter = new AdExpert(mContext, itemListener);
            // The strip is filled only when the fetch reports back; the result string is ignored
            // and initDatas reads from mAdapter instead.
            mAdapter.getExpertInfo(new LoadFinishCallBack() {
                @Override
                public void loadFinish(String result) {
                    hsv_qa_expert.initDatas(mAdapter);
                }
            });
        }


        @Override
        public void onClick(View v) {
            if (itemListener != null) {
                // Code 9 with an empty payload stands for the "more" link, the only view this
                // holder listens to.
                itemListener.onItemClickListener("", 9);
            }
        }
    }

    /**
     * Colors the answerer's name without an underline and reports its AnswerInfo with code 8 when
     * tapped.
     */
    private class ClickSpannable extends ClickableSpan {
        private Qa.AnswerInfo answerInfo;

        public ClickSpannable(Qa.AnswerInfo answerInfo) {
            this.answerInfo = answerInfo;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(mContext.getResources().getColor(R.color.tab_text_pressed_color));
            ds.setUnderlineText(false);// 去掉下划线
        }

        @Override
        public void onClick(View widget) {
            if (null != itemListener) {
                itemListener.onItemClickListener(answerInfo, 8);
            }

        }
    }

    /**
     * 拼接回答者名字+回答内容,名字为空时返回null
     *
     * @param answerInfo 答题者信息
     * @param content    回答内容
     * @param name       回答者名称
     */
    private SpannableStringBuilder getSpliceString(Qa.AnswerInfo answerInfo, String content, String name) {
        SpannableStringBuilder span = null;
        String str = null;
        if (name != null && !name.isEmpty()) {
            str = name + ": " + content;

            // Example: name "Li" and content "ok" give "Li: ok"; indexOf finds the name at 0 and
            // the span ends at 0 + 2 + 1 = 3, covering "Li:" including the colon.
            int namePosition = str.indexOf(name);
            int nameLength = name.length();
            int nameEnd = namePosition + nameLength + 1;
            span = new SpannableStringBuilder(str);
            span.setSpan(new ClickSpannable(answerInfo), namePosition, nameEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * Row built from the evaluation tips layout: as a tips row it opens evaluation on tap, and
     * setData3 restyles it into a tags row.
     */
    class Item3VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_evaluate)
        TextView tv_evaluate;
        @BindView(R.id.tv_prefix)
        TextView tv_prefix;
        @BindView(R.id.iv_left)
        ImageView iv_left;
        @BindView(R.id.arrow_right)
        TextView arrow_right;
        @BindView(R.id.rl_evaluate)
        RelativeLayout rl_evaluate;

        public Item3VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Both ids arrive here through the binding's click listeners, and the switch treats them
         * the same.
         */
        @OnClick({R.id.rl_evaluate, R.id.tv_evaluate})
        public void toEvaluate(View view) {
            switch (view.getId()) {
                case R.id.rl_evaluate:
                case R.id.tv_evaluate:
                    // Records the click statistic first, then calls UtilUI.startEvaluate with the
                    // Activity and a null second argument.
                    HnbAgent.onClickEvent("108013");
                    UtilUI.startEvaluate((Activity) mContext, null);
                    break;
            }
        }

        public void setData3(String[] tagNames) {
            // Unlike the question row, every tag, the last one included, is followed by three
            // spaces, e.g. A, B give "A   B   ".
            StringBuffer sb = new StringBuffer();
            for (String str : tagNames) {
                sb.append(str);
                sb.append("   ");
            }
            tv_prefix.setText(sb.toString());
            // setTextSize(float) takes sp units, so this is 16sp.
            tv_prefix.setTextSize(16);

            // Hides the evaluate text and the arrow, whitens the background and swaps the icon, so
            // the tips layout reads as a tags header.
            tv_evaluate.setVisibility(View.GONE);
            arrow_right.setVisibility(View.GONE);
            rl_evaluate.setBackgroundColor(Color.WHITE);
            iv_left.setImageResource(R.mipmap.icon_tag_subject);
            tv_prefix.setTextColor(mContext.getResources().getColor(R.color.DimGray));
        }
    }
}
