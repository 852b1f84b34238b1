/*
 * Shows one nation and its projects as a vertical list of NationTipItem views and turns taps on
 * them into navigation. newInstance packs the nation and the needFinish flag into the arguments.
 * onCreateView binds the views, and setUpLayout then rebuilds every child of ll_container after
 * the first two: one row per project, or a single hint text when there are none. The nation row
 * has a null tag and closes the screen. Each project row carries its project id and, when tapped,
 * becomes the only checked row and opens the project test page.
 */
package com.albetix.migrate.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseFragment;
import com.albetix.migrate.model.tribe.NationAndProject;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.view.hnbview.NationTipItem;

import java.util.List;

public class ConditionTestFragment extends BaseFragment implements View.OnClickListener{
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.nation_item)
    NationTipItem nation_item;
    private boolean needFinish;//根据需要设定是手动pop back 碎片, 还是直接关闭activity

    /**
     * needFinish is unboxed for putBoolean, so a null value throws here. The nation is stored as
     * Serializable under NATION and read back in setUpLayout.
     */
    public static ConditionTestFragment newInstance(NationAndProject.DataBean.NationsBean bean ,Boolean needFinish){
        Bundle bundle = new Bundle();
        bundle.putSerializable("NATION",bean);
        bundle.putBoolean("needfinish",needFinish);
        ConditionTestFragment conditionTestFragment = new ConditionTestFragment();
        conditionTestFragment.setArguments(bundle);
        return conditionTestFragment;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_condition_test,null);
        //onBindView 在基类已实现
        onBindView(view);
        setUpLayout();
        return view;
    }


    private void setUpLayout(){
         NationAndProject.DataBean.NationsBean nation = (NationAndProject.DataBean.NationsBean) getArguments().getSerializable("NATION");
         needFinish = getArguments().getBoolean("needfinish",false);
        // The listener is set before the null check, so the nation row can still close the screen
        // when no nation was passed.
        nation_item.setOnClickListener(this);
        if(nation == null ) return;
        nation_item.setMainText(nation.cn_short_name);
        nation_item.setDecribeText(nation.desc);
        nation_item.setChecked(true);
        // A null tag is how onClick tells the nation row apart from project rows.
        nation_item.setTag(null);
        final List<NationAndProject.DataBean.NationsBean.ProjectBean> items = nation.project;
        if(items == null || items.size() <= 0){
            //显示一段文字, 当前没有项目
            TextView tv_tip = new TextView(getContext());
            tv_tip.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            ((LinearLayout.LayoutParams)(tv_tip.getLayoutParams())).gravity = Gravity.CENTER;
            tv_tip.setGravity(Gravity.CENTER);
            tv_tip.setTextColor(getResources().getColor(R.color.input_login_hint));
            tv_tip.setTextSize(TypedValue.COMPLEX_UNIT_SP , 15);
            tv_tip.setText("暂时还没有项目哦");
            // The first two children of ll_container are kept, and everything after them is left
            // from an earlier build. With 5 children, removeViews(2, 3) leaves 2.
            if(ll_container.getChildCount() > 2){
                ll_container.removeViews(2 , ll_container.getChildCount() - 2);
            }
            ll_container.addView(tv_tip, ll_container.getChildCount());
        }else{
            if(ll_container.getChildCount() > 2){
                ll_container.removeViews(2,ll_container.getChildCount() - 2);
            }
            //根据传递进来的 NationAndProject.DataBean.NationsBean 对象, 动态生成
            for(int i=0;i<items.size();i++){
                NationAndProject.DataBean.NationsBean.ProjectBean project = items.get(i);
                NationTipItem item = new NationTipItem(getContext());
                // Each project row gets 5dp of top and bottom padding.
                item.setPadding( 0, DensityUtil.dip2px(context, 5), 0, DensityUtil.dip2px(context,5));
                item.resetTextVisibility();
                item.setMainText(project.name);
                // The project id becomes the tag; onClick casts it back to String, and
                // changeItemBackground compares tags by reference.
                item.setTag(project.id);
                item.setOnClickListener(this);
                // The margin is set after addView, because the row gets its
                // LinearLayout.LayoutParams from the container there; each row ends up with a 12dp
                // bottom margin.
                ll_container.addView(item,ll_container.getChildCount());
                ((LinearLayout.LayoutParams)(item.getLayoutParams())).bottomMargin = DensityUtil.dip2px(getContext(),12);
            }
        }
    }

    //取消其他已选中条目的选中状态
    private void changeItemBackground(NationTipItem item){
        // Returns when the bound views have already been cleared.
        if(ll_container == null) return;
        // Starts at index 2 to skip the two fixed children; every later child is cast to
        // NationTipItem.
        for(int i = 2 ; i < ll_container.getChildCount(); i ++){
            NationTipItem it = (NationTipItem) ll_container.getChildAt(i);
            // Tags are compared with !=, so only the row holding the very same tag object is left
            // unchanged.
            if(it.getTag() != item.getTag() && it.isChecked()) {
                it.setChecked(false);
            }
        }
    }


    @Override
    public void onClick(View v) {
        if(v instanceof NationTipItem) {
            if (v.getTag() == null) {
                // needFinish decides between closing the whole activity and popping only this
                // fragment off the back stack.
                if(needFinish){
                    getActivity().finish();
                }else {
                    getFragmentManager().popBackStack();
                }
            } else {
                NationTipItem it = (NationTipItem) v;
                //修改颜色
                changeItemBackground(it);
                // project_id is the String tag set in setUpLayout; it is appended to
                // AppConfig.URL_PREFIX_PROJECT_TEST and passed with two name/value pairs to
                // UtilStr.Local2H5SplitParams.
                String project_id = (String) v.getTag();
                // Checked after the other rows are cleared, so this row is the only checked
                // project.
                it.setChecked(true);
                //跳转到 h5 测试页面
                JumpHelper.getInstance().dealWithJumpUrl(activity, null, new String[]{UtilStr.Local2H5SplitParams(AppConfig.URL_PREFIX_PROJECT_TEST + project_id,
                        "_is_show_native_top_menu_share","0","_is_return_refresh","1")});
            }
        }
    }

}
