/*
 * Shows one question page of the assessment guide inside the AtAssessGuide host. newInstance packs
 * the question bean, the page index and a layout id into the arguments; onCreate reads the first
 * two back, and onCreateView inflates the given layout and fills the NationTipGrid with one tag
 * per answer option. The page index picks the background image and how many answers may be chosen.
 * On each selection change the host is told whether to enable the next button and is given the
 * answers to store under the page index; on single-choice pages it is also asked to move on at
 * once.
 */
package com.albetix.migrate.fragment.assess;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.guide.AtAssessGuide;
import com.albetix.migrate.base.BaseFragment;
import com.albetix.migrate.model.ObjTag;
import com.albetix.migrate.model.tribe.AssessGuide;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.hnbview.NationTipGrid;

import java.util.ArrayList;
import java.util.List;

public class BaseAssessFragment extends BaseFragment implements NationTipGrid.OnSelectedChangeListener {

    @BindView(R.id.ntg_nation_tip)
    NationTipGrid ntg_nation_tip;
    @BindView(R.id.iv_page_bg)
    ImageView mIvPageBg;
    TextView mTvTitle;
    /**
     * Read from the "index" argument; it picks the background, the selection limit and the key
     * passed to saveJsonData and setNextButtonId.
     */
    private int pageIndex = 0;
    private AtAssessGuide mActivity;
    /**
     * Stays true on every page whose limit stays at 1, which is any index other than 0 and 1.
     */
    private boolean autoJump = false;
    private AssessGuide.DataBean.AssessmentBean mAssessmentBean;
    private List<ObjTag> listObjTag;

    public BaseAssessFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate, so onCreate can use mActivity; attaching to any other
        // activity throws ClassCastException here.
        mActivity = (AtAssessGuide) context;
    }

    public static BaseAssessFragment newInstance(AssessGuide.DataBean.AssessmentBean data, int index, int layoutId) {
        BaseAssessFragment fragment = new BaseAssessFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putInt("index", index);
        args.putInt("layout", layoutId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Next starts disabled and is enabled only once onSelectedChange reports at least one
        // chosen tag.
        mActivity.controlNextButtonState(false);
        ((AtAssessGuide) getActivity()).controlNextButton(View.VISIBLE);
        pageIndex = getArguments().getInt("index");
        mAssessmentBean = (AssessGuide.DataBean.AssessmentBean) getArguments().getSerializable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from newInstance's layoutId, so one class serves pages with different
        // layouts; binding has to happen before initUI because initUI uses ntg_nation_tip.
        View view = inflater.inflate(getArguments().getInt("layout"), container, false);
        onBindView(view);
        mTvTitle = view.findViewById(R.id.tv_title);
        initUI();
        return view;
    }


    private void initUI() {
        int bgResource = -1;
        int maxSelectTemp = 1;

        String identity = DensityUtil.getStringResId(R.string.your_im_reason);
        // The title is restyled only when its text equals the your_im_reason string: it passes a
        // start of 7, the string's length as end, the text_gray colour and a size of 15.
        if (mTvTitle != null && identity.equals(mTvTitle.getText().toString())) {
            UtilUI.setTextAndSize(identity, DensityUtil.getColorResId(R.color.text_gray), 7, identity.length(), 15, mTvTitle);
        }

        // The first two pages allow several choices and don't jump on by themselves
        switch (pageIndex) {
            case 0:
                maxSelectTemp = 3;
                bgResource = R.drawable.icon_hnb_logo;
                break;
            case 1:
                maxSelectTemp = 3;
                bgResource = R.mipmap.icon_your_assess;
                break;
            case 2:
                bgResource = R.mipmap.icon_your_asset;
                break;
            case 3:
                bgResource = R.mipmap.icon_time_live;
                break;
            case 4:
                bgResource = R.mipmap.icon_your_degree;
                break;
            case 5:
                bgResource = R.mipmap.icon_your_english;
                break;
            case 6:
                bgResource = R.mipmap.icon_work_life;
                break;
            default:

                break;
        }

        // Example: index 1 gives a limit of 3, so autoJump is false; index 4 keeps the limit of 1,
        // so autoJump is true; index 7 or more falls to default, with no background, a limit of 1
        // and autoJump true.
        autoJump = maxSelectTemp == 3 ? false : true;
        ntg_nation_tip.setMaxSelectNumber(maxSelectTemp);

        // -1 means no background was chosen, which leaves the layout's own image in place.
        if (mIvPageBg != null && bgResource != -1) {
            mIvPageBg.setImageResource(bgResource);
        }

        if (mAssessmentBean != null) {
            List<AssessGuide.DataBean.AssessmentBean.OptionBean> option = mAssessmentBean.option;
            listObjTag = new ArrayList<>();
            for (AssessGuide.DataBean.AssessmentBean.OptionBean optionBean : option) {
                // The last argument is the list size before adding, so tags get positions 0, 1, 2
                // and so on in option order; the option value becomes a string.
                ObjTag tag = new ObjTag(optionBean.name, String.valueOf(optionBean.value), "", listObjTag.size());
                listObjTag.add(tag);
            }

            // If mAssessmentBean is null the grid gets no tags and no listener, so
            // onSelectedChange never fires for this page.
            ntg_nation_tip.setListObjTag(listObjTag, false);
            ntg_nation_tip.setOnSelectedChangeListener(this);
        }

        // The id is the class name plus the index, for example "BaseAssessFragment3", so the host
        // can tell pages apart.
        mActivity.setNextButtonId(BaseAssessFragment.class.getSimpleName() + pageIndex);
    }


    @Override
    public void onSelectedChange(List<ObjTag> list, int position) {
        ((AtAssessGuide) getActivity()).controlNextButtonState(list != null && list.size() > 0);
        // On the first page, the host learns whether any chosen tag name contains one of three
        // fixed substrings, which decides if it shows the work-life page.
        if (pageIndex == 0) {
            boolean isShow2 = false;
            for (ObjTag tag : list) {
                String tagName = tag.getTagName();
                if (tagName.contains("香港") || tagName.contains("澳大利亚") || tagName.contains("加拿大")) {
                    isShow2 = true;
                }
            }
            mActivity.setIsShowWorkLife(isShow2);
        }

        // The whole current selection is passed on every change, including an empty one after the
        // last tag is unchecked.
        mActivity.saveJsonData(pageIndex, list);

        if (autoJump) {
            // isChecked tells whether the touched tag was just selected rather than deselected, so
            // unchecking never advances the page.
            boolean checked = ntg_nation_tip.isChecked(position);
            if (list.size() > 0 && checked) {
                mActivity.performClick();
            }
        }
    }
}
