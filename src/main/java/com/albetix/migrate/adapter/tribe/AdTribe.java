/*
 * Binds cached theme records into list rows through BaseQuickAdapter, with title icons chosen by
 * the theme's type and essence flag. The public MyOnItemClickListener, built in the constructor
 * for the caller to register, handles two kinds of taps. A row tap logs click events and opens the
 * theme's detail page, whose address is built from its id. Taps on the author name, the avatar or
 * the tribe name, which convert registers as child-click views, open the author's profile or the
 * tribe detail screen.
 */
package com.albetix.migrate.adapter.tribe;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albetix.greendao.CacheTheme;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.tribe.AtTribeDetail;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.ImageLoadProxy;
import com.albetix.migrate.utils.PrivacyConsent;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class AdTribe extends BaseQuickAdapter<CacheTheme, BaseViewHolder> {
    private Activity mActivity;
    public OnItemClickListener onItemClickListener;

    public AdTribe(Activity activity, List<CacheTheme> list) {
        super(R.layout.home_theme_item, list);
        this.mActivity = activity;
        onItemClickListener = new MyOnItemClickListener();
    }

    @Override
    protected void convert(BaseViewHolder helper, CacheTheme cacheTheme) {
        // getType is trimmed and dereferenced without a null check, so it must be non-null;
        // getEssence is null-checked. Four cases: type "1" with essence "1" gets the top and
        // essence icons, type "1" alone gets the top icon, essence alone gets the essence icon,
        // and neither gets the plain title.
        if (cacheTheme.getType().trim().equals("1")) {
            if(cacheTheme.getEssence() != null && cacheTheme.getEssence().equals("1")){
                helper.setText(R.id.tv_theme_title, UtilStr.getIconWithTextString2(cacheTheme.getTitle(), R.mipmap.icon_top, R.drawable.icon_jia_jing));
            }else {
                helper.setText(R.id.tv_theme_title, UtilStr.getIconWithTextString(cacheTheme.getTitle(), R.mipmap.icon_top));
            }
        } else {
            if(cacheTheme.getEssence() != null && cacheTheme.getEssence().equals("1")){
                helper.setText(R.id.tv_theme_title, UtilStr.getIconWithTextString(cacheTheme.getTitle(), R.drawable.icon_jia_jing));
            }else {
                helper.setText(R.id.tv_theme_title, cacheTheme.getTitle());
            }
        }
        helper.setText(R.id.tv_user_name, cacheTheme.getName());
        helper.setText(R.id.tv_theme_desc, cacheTheme.getDesc());
        helper.setText(R.id.tv_comment_num, UtilUI.formatNumber(cacheTheme.getComment_num()));
        helper.setText(R.id.tv_view_num, UtilUI.formatNumber(cacheTheme.getView_num()));
        helper.setText(R.id.tv_zan_num, UtilUI.formatNumber(cacheTheme.getCollect()));
        helper.setText(R.id.tv_last_comment, cacheTheme.getShow_time());
        helper.setText(R.id.tv_circle_name, cacheTheme.getType_show());
        ImageLoadProxy.displayHeadIcon(cacheTheme.getUserHeader(), (ImageView) helper.getView(R.id.iv_user_header));
        ImageLoadProxy.displayImageWithLoading(cacheTheme.getImg_list(), (ImageView) helper.getView(R.id.iv_theme_right));
        // Registering these three ids sends their taps to onItemChildClick, not to
        // onSimpleItemClick.
        helper.addOnClickListener(R.id.tv_user_name);
        helper.addOnClickListener(R.id.iv_user_header);
        helper.addOnClickListener(R.id.tv_circle_name);

    }

    public class MyOnItemClickListener extends OnItemClickListener{
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The item is read from the adapter passed in, so the position indexes whatever data
            // that adapter currently holds.
            CacheTheme mCacheTheme = (CacheTheme) adapter.getData().get(position);
            HashMap map = new HashMap<>();
            map.put("themeID",mCacheTheme.getThemeId());
            map.put("themeUrl","https://m.site.example/theme/detail/" + mCacheTheme.getThemeId()  + ".html");
            // Type "1" rows log "101021" at position 0 and "101022" at position 1 and log nothing
            // at other positions; rows of any other type log "101023".
            if(mCacheTheme.getType().trim().equals("1")){
                if(position == 0)
                    HnbAgent.onClickEvent("101021", "url", "https://m.site.example/theme/detail/" + mCacheTheme.getThemeId() + ".html");
                else if(position == 1)
                    HnbAgent.onClickEvent("101022", "url", "https://m.site.example/theme/detail/" + mCacheTheme.getThemeId() + ".html");
            }else{
                HnbAgent.onClickEvent("101023", "url", "https://m.site.example/theme/detail/" + mCacheTheme.getThemeId() + ".html");

            }
            // The MobclickAgent event is sent only once PrivacyConsent reports agreement; the
            // HnbAgent event above and the page opening below happen either way.
            if(PrivacyConsent.isAgreed()) {
                MobclickAgent.onEvent(mActivity, "tribe_other_theme");
            }
            UtilUI.startAtTheme(mActivity, new String[]{"https://m.site.example/theme/detail/" + mCacheTheme.getThemeId() + ".html"});
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Runs the base handler first, then picks the target by the tapped view's id: the
            // author name or avatar opens that author's page by author id, and the tribe name
            // opens AtTribeDetail with the tribe id; other ids do nothing here.
            super.onItemChildClick(adapter, view, position);
            if(view.getId() == R.id.tv_user_name|| view.getId() == R.id.iv_user_header){
                UtilUI.startOthersActivity(mActivity, ((CacheTheme) adapter.getData().get(position)).getAuthorId());
            }else if(view.getId() == R.id.tv_circle_name){
                UtilUI.startActivity(mActivity, AtTribeDetail.class, new String[]{((CacheTheme) adapter.getData().get(position)).getTribeID()});
            }
        }
    }
}
