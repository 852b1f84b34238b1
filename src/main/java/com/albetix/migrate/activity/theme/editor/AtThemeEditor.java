/*
 * Runs the post-writing screen, where a WebView rich-text editor gathers a title, HTML body and
 * inline images and sends them to the theme save endpoint under a chosen tribe. Editor content
 * reaches Java only asynchronously: calls such as getContent() and gettitle() make the page call
 * back into the AndroidDelegate bridge, which stores articleTitle and articleContent, so every
 * reader of those fields first triggers a refresh and then waits on a delayed handler post. Picked
 * images are inserted into the page, uploaded through HnbUpLoadService, and their progress flows
 * back as JSON that the page pulls. Counters shared by the bridge, the pickers and doPost decide
 * when posting is allowed and what the floating status bar shows. Leaving with unsaved text can
 * store a draft in shared preferences, which initIntent reads back later.
 */
package com.albetix.migrate.activity.theme.editor;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.theme.editor.richeditor.RichEditor;
import com.albetix.migrate.activity.tribe.AtTribeDetail;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.dialog.ImageSelectorPopupWindow;
import com.albetix.migrate.dialog.LoadingDialog;
import com.albetix.migrate.gallery.bean.LocalImage;
import com.albetix.migrate.gallery.ui.MultiImageSelectorActivity;
import com.albetix.migrate.gallery.ui.MultiImageSelectorFragment;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.image.HnbUpLoadService;
import com.albetix.migrate.listener.LoadFinishCallBack;
import com.albetix.migrate.listener.OnImageUploadFinishedListener;
import com.albetix.migrate.listener.OnShowImageListener;
import com.albetix.migrate.listener.STaskNetListener;
import com.albetix.migrate.model.image.ObjPicture;
import com.albetix.migrate.statistics.DataReport;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.HtmlImageParser;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.PrivacyConsent;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilFile;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.utils.UtilWeb;
import com.albetix.migrate.utils.click.ClickEvent;
import com.albetix.migrate.utils.click.FastClick;
import com.albetix.migrate.utils.permission.util.PermissionUtils;
import com.albetix.migrate.view.hnbview.ShapeView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.sofia.Sofia;

import io.reactivex.functions.Consumer;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发帖
 */
public class AtThemeEditor extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Hosts the editable page; every call on it that reaches the WebView is made on the UI thread,
	 * which is why bridge and timer code wrap them in runOnUiThread.
	 */
	RichEditor mEditor;// 内容富文本编辑器
	private TextView tv_float_tip;//图片上传/失败提示信息
	private ImageView iv_float_delete;//浮动删除
	RelativeLayout rl_float_bar;//浮动信息条
	private ShapeView tv_preview;// 预览
	private Button tv_select_sure;// 选择
	private ImageView ib_Bold;// 加粗
	private ImageView ib_Italic;// 斜体
	private ImageView ib_StrikeThough;// 删除线
	private ImageView ib_H1;// 一级标题
	private ImageView ib_H2;// 二级标题
	private ImageView ib_H3;// 三级标题
	private ImageView ib_H4;// 四级标题

	private ImageView ib_select_photo;// 选择图片
	private LinearLayout ll_selectimg_op;//导航器
	private LinearLayout ll_editor_root;

	private TextView tv_select_tribe;
	private RelativeLayout rl_select_tribe;
	/**
	 * Tribe names shown in the picker dialog, parsed from the cached tag JSON or from a fresh
	 * download.
	 */
	private String[] areaArray;// 地名列表
	private LoadingDialog mLoadingDialog;

	/**
	 * Heading level last chosen on the toolbar: 0 when a heading is switched off, otherwise 1 to
	 * 4.
	 */
	private int heading;// 标题标识
	boolean isBold;// 记录是否加粗
	boolean isItalic;// 记录是否斜体
	boolean isStrikeThrough;// 记录是否删除线
	boolean isclick = true;

	/**
	 * Toggle state for each toolbar button; the click handlers flip these and the page's style
	 * callbacks overwrite them, so the icons follow the real selection.
	 */
	private boolean flagI, flagB, flagH1, flagH2, flagH3, flagH4, flagS = false;// 记录该点击标识

	/**
	 * Last path passed to onUploadFailed; a repeat failure for the same path is not sent to the
	 * page a second time.
	 */
	String lastImgPath = "";
	/**
	 * Number of images in the whole document, reported by the page through onGetImagesCount; only
	 * the draft and edit limit checks use it.
	 */
	private int imgTotalCount;//图片总数量

	/**
	 * imageCount is the number of images being tracked for upload, and doPost refuses to post
	 * while uploadedCount is below it; the page resets all three counters through getImageCount.
	 */
	private int maxImageCount = 30, imageCount, uploadedCount, failedCount;//最大图片限制，已选数量，已上传数量，失败数量

	private AlertDialog linkDialog;
	private boolean isKeyboardShow;
	private View.OnLayoutChangeListener keyboardListener;
	/**
	 * True while the cursor is in an image caption field; styling buttons and photo selection are
	 * ignored while it is set.
	 */
	private boolean focusInAlt = false;//是否在输入alt

	private String topicId;//话题ID（若为讨论贴）
	private boolean isDraft = false;//是否为草稿
	private boolean isDiscuss = false;//是否为参与讨论贴
	private boolean isEdit = false;//是否为编辑状态
	private boolean isLocked = false;//部落是否被锁定，不可选择
	private boolean isGridVisible = false;//选择图片导航器是否可见
	/**
	 * Starts true, so the style buttons do nothing until the page reports focus in the content
	 * body.
	 */
	private boolean focusInTitle = true;//当前焦点是否在标题部分
	private boolean isReadyToPost = true;//是否可以发帖（避免快速点击）

	private Timer timer;
	private OnImageUploadFinishedListener uploadFinishedListener;
	private String TAG = this.getClass().getSimpleName();
	/**
	 * Latest upload progress JSON, written by generateJsonString and read by the page through
	 * onGetImageProgress.
	 */
	private String paramString;//实时返回的上传进度参数json字符串
	private ImageSelectorPopupWindow tipPopupWindow;
	/**
	 * Paths whose upload failed and has not since succeeded or been deleted.
	 */
	private ArrayList<String> failedImageList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editor);
		// Dark status-bar text with a transparent navigation bar that the content is allowed to
		// draw under.
		Sofia.with(this).statusBarDarkFont()
				// 状态栏字体为深色
				.invasionNavigationBar()
				.navigationBarBackground(Color.parseColor("#00000000"))
				.statusBarBackground(getResources().getColor(R.color.bkg_default_blue));
		DensityUtil.getNavigationBarEnable(this);
		init();
	}

	private void init() {
		((TextView) findViewById(R.id.tv_actionbar_right)).setText("发布");
		findViewById(R.id.ib_back).setOnClickListener(this);
		initViews();
		initEvents();
		// Must run after initViews, because initIntent writes into tv_select_tribe.
		initIntent(getIntent());
		((TextView) findViewById(R.id.tv_actionbar_left)).setText(isDiscuss ? "添加回答" : "发帖");
		// Auto-refreshes the cached title and content 5 s from now and every 10 s after that, so
		// dealWithBackPress sees up-to-date text.
		SaveRegularly(5000);
	}

	/**
	 * Decodes the launch mode from the length of the string-array extra. One entry is a tribe
	 * name; two are a draft title and content; three add "tribe=topicId" for joining a topic; four
	 * or more add a theme id and tribe tag for editing. For example ["Title", "Body", "Travel=42"]
	 * sets tribe "Travel", topicId "42", discussion mode, and locks the tribe.
	 */
	private void initIntent(Intent intent) {
		if (intent != null){
			String arr[] = intent.getStringArrayExtra("com.albetix.albetix.intent_extra_key");
			String tribeName = null;
			if (arr != null && arr.length > 0) {
				if (arr.length == 1) {
					//带入部落
					tribeName = arr[0];
				} else {
					//带入标题、内容、操作
					articleTitle = arr[0];
					articleContent = arr[1];
					if (arr.length == 2) {
						// Whether the saved draft was a discussion post is read from the flag
						// stored when the draft was saved.
						isDiscuss = AgSP.getBooleanFromSP("is_topic_theme", false);//是否为参与讨论
						isDraft = true;
					}
					// Every multi-entry case starts from the saved draft tribe; the topic and edit
					// branches then replace it.
					tribeName = AgSP.getStringFromSP("draft_tribe", "");//获取草稿部落名称
					if (arr.length == 3) {
						//参与话题
						String[] players = arr[2].split("=");
						tribeName = players[0];
						topicId = players[1];
						tv_select_tribe.setText(tribeName);
						isDraft = false;
						isDiscuss = true;
						isLocked = true;
						return;
					}else if (arr.length > 3){
						//编辑帖子
						isDraft = false;
						isEdit = true;
						themeId = arr[2];//帖子ID
						String nType = arr[3];
						// With a tag, the tribe name is looked up from the cached tag JSON and the
						// early return skips the default-tribe fallback below.
						if (!TextUtils.isEmpty(nType)){
							String tagJson = AgSP.getStringFromSP(this, "key_tribes_tag_json", "");
							tribeName = UtilStr.getNationNameFromJson(tagJson, nType);//获取当前部落名称
							tv_select_tribe.setText(tribeName);
							isLocked = true;
							return;
						}
					}
				}
			}
			if (!TextUtils.isEmpty(tribeName)){
				// A tribe passed in from outside is locked, while a draft's tribe stays
				// changeable.
				isLocked = !isDraft;
				tv_select_tribe.setText(tribeName);
			}else{
				// Falls back to the last tribe posted to, or to the "select a tribe" placeholder
				// that doPost checks for.
				String tag = AgSP.getStringFromSP(this, "key_tribe_tag", "");
				tv_select_tribe.setText(TextUtils.isEmpty(tag)?getString(R.string.question_tribe_select):tag);
			}
		}
	}

	/**
	 * 已选数约束数，用于草稿或编辑帖子
	 */
	private int limitImageCount(){
		// New posts check against imageCount instead, so this returns 0 for them. For a draft
		// holding imgTotalCount 25, picking 6 more gives 25 + 6 = 31 > 30 and the pick is refused.
		return isDraft ||isEdit ?imgTotalCount:0;
	}

	/**
	 * 初始化视图控件
	 */
	private void initViews() {
		mEditor = (RichEditor) findViewById(R.id.webview_editor_content);
		mEditor.setEditorFontSize(15);
		mEditor.setPadding(10, 10, 10, 50);
		mEditor.setTitlePlaceholder("请输入标题");
		mEditor.setPlaceholder("写点什么吧");
		// Registers the bridge the page's script calls back through; the name must match what that
		// script uses.
		mEditor.addJavascriptInterface(new AndroidDelegate(), "AndroidDelegate");
		ll_selectimg_op = (LinearLayout) findViewById(R.id.ll_selectimg_op);
		rl_select_tribe = (RelativeLayout) findViewById(R.id.rl_select_tribe);
		ll_editor_root = (LinearLayout) findViewById(R.id.ll_editor_root);
		tv_select_tribe = (TextView) findViewById(R.id.tv_select_tribe);
		tv_preview = (ShapeView) findViewById(R.id.tv_preview);
		tv_select_sure = (Button) findViewById(R.id.tv_select_sure);
		tv_float_tip = (TextView)findViewById(R.id.tv_upload_tip);
		iv_float_delete = (ImageView)findViewById(R.id.iv_delete_top);
		rl_float_bar = (RelativeLayout)findViewById(R.id.rl_float_bar);

		ib_Bold = (ImageView) findViewById(R.id.editor_style_bold);
		ib_Italic = (ImageView) findViewById(R.id.editor_style_italic);
		ib_H1 = (ImageView) findViewById(R.id.editor_style_header1);
		ib_H2 = (ImageView) findViewById(R.id.editor_style_header2);
		ib_H3 = (ImageView) findViewById(R.id.editor_style_header3);
		ib_H4 = (ImageView) findViewById(R.id.editor_style_header4);
		ib_select_photo = (ImageView) findViewById(R.id.iv_select_photo);
		ib_StrikeThough = (ImageView) findViewById(R.id.editor_style_strikethrough);
		ib_Bold.setOnClickListener(this);
		ib_Italic.setOnClickListener(this);
		ib_StrikeThough.setOnClickListener(this);
		ib_H1.setOnClickListener(this);
		ib_H2.setOnClickListener(this);
		ib_H3.setOnClickListener(this);
		ib_H4.setOnClickListener(this);
		ib_select_photo.setOnClickListener(this);

		tv_preview.setOnClickListener(this);
		tv_select_sure.setOnClickListener(this);
		tv_select_tribe.setOnClickListener(this);
		rl_select_tribe.setOnClickListener(this);
		iv_float_delete.setOnClickListener(this);
	}

	private void initEvents() {
		// Built here only if still null, so the instance created later in doUploadImage is reused
		// rather than replaced.
		if (uploadFinishedListener==null){
			uploadFinishedListener = new OnImageUploadFinishedListener() {
				@Override
				public void onUploadFinished(Object result) {

				}

				@Override
				public void onUploadFailed(String failedUrl) {
					if (!TextUtils.isEmpty(failedUrl)){
						AtThemeEditor.this.runOnUiThread(() -> {
							// Skips a failure for the same path as the last one, so one path
							// cannot raise repeated failure marks in a row.
							if (!failedUrl.equals(lastImgPath)) {
								// 转义后放入JS字符串
								String escapedUrl = failedUrl.replace("\\", "\\\\").replace("'", "\\'");
								mEditor.exec("javascript:RE.onUploadFailed('"+escapedUrl+"');");
							}
							lastImgPath = failedUrl;
						});

					}
				}
			};
		}

		// 发布
		FastClick.onClick(findViewById(R.id.tv_actionbar_right), (view, event) -> {
			HnbAgent.onClickEvent(isDiscuss?"216011":"190011");
			postTheme(event);

		});
		// Touching the body closes the image grid and brings back the tribe bar; returning false
		// lets the WebView still handle the touch.
		mEditor.setOnTouchListener((view, motionEvent) -> {
			if (ll_selectimg_op.getVisibility() == View.VISIBLE) {
				ll_selectimg_op.setVisibility(View.GONE);
				isGridVisible = false;
				isBottomInited = false;
				showBottomLayout(true);
			}
			return false;
		});

		// Syncs every toolbar icon and flag with the styles the page reports for the current
		// selection. The four heading checks run one after another, so any heading that is present
		// clears the other three flags.
		mEditor.setOnDecorationChangeListener(new RichEditor.OnDecorationStateListener() {
			@Override
			public void onStateChangeListener(String text, List<RichEditor.Type> types) {
				if (types.contains(RichEditor.Type.BOLD)) {
					ib_Bold.setImageResource(R.drawable.image_jiacu_selected);
					flagB = true;
					isBold = true;
				}else{
					ib_Bold.setImageResource(R.drawable.image_jiacu);
					flagB = false;
					isBold = false;
				}
				if (types.contains(RichEditor.Type.ITALIC)) {
					ib_Italic.setImageResource(R.drawable.image_xieti_selected);
					flagI = true;
					isItalic = true;
				}else{
					ib_Italic.setImageResource(R.drawable.image_xieti);
					flagI = false;
					isItalic = false;
				}
				if (types.contains(RichEditor.Type.STRIKETHROUGH)) {
					ib_StrikeThough.setImageResource(R.drawable.image_shachuxian_selected);
					flagS = true;
					isStrikeThrough = true;
				}else{
					ib_StrikeThough.setImageResource(R.drawable.image_shachuxian);
					flagS = false;
					isStrikeThrough = false;
				}
				if (types.contains(RichEditor.Type.H1)) {
					flagH1 = true;
					flagH2 = false;
					flagH3 = false;
					flagH4 = false;
					isclick = true;
					ib_H1.setImageResource(R.drawable.image_biaoti_h1_selected);
					ib_H2.setImageResource(R.drawable.image_biaoti_h2);
					ib_H3.setImageResource(R.drawable.image_biaoti_h3);
					ib_H4.setImageResource(R.drawable.image_biaoti_h4);
				}else{
					ib_H1.setImageResource(R.drawable.image_biaoti_h1);
					flagH1 = false;
					isclick = false;
				}
				if (types.contains(RichEditor.Type.H2)) {
					flagH2 = true;
					flagH1 = false;
					flagH3 = false;
					flagH4 = false;
					isclick = true;
					ib_H1.setImageResource(R.drawable.image_biaoti_h1);
					ib_H2.setImageResource(R.drawable.image_biaoti_h2_selected);
					ib_H3.setImageResource(R.drawable.image_biaoti_h3);
					ib_H4.setImageResource(R.drawable.image_biaoti_h4);
				}else{
					ib_H2.setImageResource(R.drawable.image_biaoti_h2);
					flagH2 = false;
					isclick = false;
				}
				if (types.contains(RichEditor.Type.H3)) {
					flagH3 = true;
					flagH1 = false;
					flagH2 = false;
					flagH4 = false;
					isclick = true;
					ib_H1.setImageResource(R.drawable.image_biaoti_h1);
					ib_H2.setImageResource(R.drawable.image_biaoti_h2);
					ib_H3.setImageResource(R.drawable.image_biaoti_h3_selected);
					ib_H4.setImageResource(R.drawable.image_biaoti_h4);
				}else{
					ib_H3.setImageResource(R.drawable.image_biaoti_h3);
					flagH3 = false;
					isclick = false;
				}
				if (types.contains(RichEditor.Type.H4)) {
					flagH4 = true;
					flagH1 = false;
					flagH3 = false;
					flagH2 = false;
					isclick = true;
					ib_H1.setImageResource(R.drawable.image_biaoti_h1);
					ib_H2.setImageResource(R.drawable.image_biaoti_h2);
					ib_H3.setImageResource(R.drawable.image_biaoti_h3);
					ib_H4.setImageResource(R.drawable.image_biaoti_h4_selected);
				}else{
					ib_H4.setImageResource(R.drawable.image_biaoti_h4);
					flagH4 = false;
					isclick = false;
				}
			}
		});

	}

	@Override
	public void onClick(View view) {
		// The style cases return early while focus is in the title or a caption, so neither icons
		// nor the editor change there.
		switch (view.getId()) {
			case R.id.ib_back:
				HnbAgent.onClickEvent("190012");
				onBackPressed();
				break;
			case R.id.tv_preview:
				if (isDiscuss) HnbAgent.onClickEvent("216012");
				// The full gallery needs storage permission; the grid selection is carried over as
				// its default selection and then cleared here.
				new RxPermissions(this)
					.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
					.subscribe(new Consumer<Boolean>() {
						@Override
						public void accept(Boolean granted) throws Exception {
							if (granted) {
								if (bottomFragment != null) {
									bottomGalleryList = bottomFragment.getResultList();
									bottomGalleryLocalList = bottomFragment
										.getLocalResultList();
									bottomFragment.changeSelectedState(
										bottomGalleryLocalList, false);
								}
								openGallery();
								// 初始化
								bottomGalleryList.clear();
								bottomGalleryLocalList.clear();
							} else {
								ToastUtil.showMessage("缺少存储权限！");
							}
						}
					});

				break;
			// Inserts and uploads whatever is picked in the inline grid. The limit check comes
			// before any counter changes, so a refused pick leaves all counts untouched.
			case R.id.tv_select_sure:
				if (isKeyboardShow) UtilUI.hideKeyboard(null);
				HnbAgent.onClickEvent("190032");
				if (bottomFragment != null) {
					bottomGalleryList = bottomFragment.getResultList();
					bottomGalleryLocalList = bottomFragment.getLocalResultList();
					ArrayList<String> doUploadList = new ArrayList<>();
					if (UtilWeb.isOnline(getApplication())) {
						if (!isEdit && !isDraft) {
							if (imageCount+bottomGalleryLocalList.size() > maxImageCount){
								ToastUtil.showMessage(R.string.tip_upload_limit);
								return;
							}
						}else if (limitImageCount()+bottomGalleryLocalList.size() > maxImageCount){
							ToastUtil.showMessage(R.string.tip_upload_limit);
							return;
						}
						imageCount += bottomGalleryList.size();
						imgTotalCount += bottomGalleryList.size();
						for (LocalImage localImage : bottomGalleryLocalList) {
							String localPath = localImage.local;
							doUploadList.add(localPath);
							mEditor.insertImage(localPath,
								"图片",
								localPath.substring(localPath.lastIndexOf("/") + 1, localPath.lastIndexOf(".")));
						}
						doUploadImage(doUploadList);
					} else {
						ToastUtil.showMessage(R.string.net_error_remind);
					}
					// Runs offline too, so the grid selection and the confirm button are reset
					// whether or not an upload started.
					bottomFragment.changeSelectedState(bottomGalleryLocalList, true);
					tv_select_sure.setEnabled(false);
					doUploadList.clear();
					// 初始化
					bottomGalleryList.clear();
					bottomGalleryLocalList.clear();
				}
				break;
			// Falls through on purpose, so both the row and its label open the tribe picker.
			case R.id.rl_select_tribe:
				// 选择部落
			case R.id.tv_select_tribe:
				// A locked tribe (topic, edit, or passed-in) cannot be changed, but the click is
				// still reported.
				if (!isLocked)
					selectAreaDialog("https://m.portal.example/tribe/getTribeList", DensityUtil.getStringResId(R.string.question_tribe_select_remind));
				HnbAgent.onClickEvent("190021");
				break;
			case R.id.iv_select_photo:
				if (isKeyboardShow) UtilUI.hideKeyboard(null);
				if (isLocked)
					rl_select_tribe.setEnabled(false);
				else
					rl_select_tribe.setEnabled(true);
				// Opens the grid only when it is closed and focus is in the body; otherwise it
				// closes it. The permission dialog appears only when the grid is not yet built.
				if (!isGridVisible && !focusInTitle &&!focusInAlt) {
					if (!isBottomInited)
					PermissionUtils.showPermissionDialog(this, "存储权限\n" +
							"1.在用户需要上传头像时，允许访问移动设备上的图片\n" +
							"2.在App更新时下载最新安装包\n" +
							"3.海外置业指南中打开文档\n" +
							"4.发帖时选择图片等", granted -> {
						if (granted) {
							// Shows a recent-photos grid that allows at most 9 selections.
							showRecentPhotos(9);
							ll_selectimg_op.setVisibility(View.VISIBLE);
							isGridVisible = true;
							isBottomInited = true;
						} else {
							ToastUtil.showMessage("请授予文件存储权限！");
						}
					}, Manifest.permission.WRITE_EXTERNAL_STORAGE);
				} else {
					ll_selectimg_op.setVisibility(View.GONE);
					isGridVisible = false;
					isBottomInited = false;
				}
				HnbAgent.onClickEvent("190031");
				break;
			case R.id.editor_style_strikethrough:// 删除线
				if (focusInTitle||focusInAlt)return;
				if (flagS == true) {
					ib_StrikeThough
							.setImageResource(R.drawable.image_shachuxian);
					flagS = false;
					isStrikeThrough = false;
				} else {
					ib_StrikeThough
							.setImageResource(R.drawable.image_shachuxian_selected);
					flagS = true;
					isStrikeThrough = true;
				}
				mEditor.setStrikeThrough();
				HnbAgent.onClickEvent("190043");
				break;
			case R.id.editor_style_italic:// 斜体
				if (focusInTitle||focusInAlt)return;
				if (flagI == true) {
					ib_Italic.setImageResource(R.drawable.image_xieti);
					flagI = false;
					isItalic = false;
				} else {
					ib_Italic.setImageResource(R.drawable.image_xieti_selected);
					flagI = true;
					isItalic = true;
				}
				mEditor.setItalic();
				HnbAgent.onClickEvent("190042");
				break;
			case R.id.editor_style_bold:// 加粗
				if (focusInTitle||focusInAlt)return;
				if (flagB == true) {
					ib_Bold.setImageResource(R.drawable.image_jiacu);
					flagB = false;
					isBold = false;
				} else {
					ib_Bold.setImageResource(R.drawable.image_jiacu_selected);
					flagB = true;
					isBold = true;
				}
				mEditor.setBold();
				HnbAgent.onClickEvent("190041");
				break;
			case R.id.editor_style_header1:// 一级标题
				if (focusInTitle||focusInAlt)return;
				// Switching a heading off also clears the bold icon and flag, while switching one
				// on deselects the other three levels.
				if (flagH1 == true) {
					ib_H1.setImageResource(R.drawable.image_biaoti_h1);
					flagH1 = false;
					isclick = false;
					heading = 0;
					ib_Bold.setImageResource(R.drawable.image_jiacu);
					flagB = false;
					isBold = false;
				} else {
					flagH2 = false;
					flagH1 = true;
					flagH3 = false;
					flagH4 = false;
					isclick = true;
					heading = 1;
					ib_H1.setImageResource(R.drawable.image_biaoti_h1_selected);
					ib_H2.setImageResource(R.drawable.image_biaoti_h2);
					ib_H3.setImageResource(R.drawable.image_biaoti_h3);
					ib_H4.setImageResource(R.drawable.image_biaoti_h4);
				}
				// Sends the level plus the current italic, bold and strike-through flags, so the
				// editor can keep those styles while it applies the heading.
				mEditor.setHeading(1, isclick, isItalic, isBold,
						isStrikeThrough);
				HnbAgent.onClickEvent("190044");
				break;
			case R.id.editor_style_header2:// 2级标题
				if (focusInTitle||focusInAlt)return;
				if (flagH2 == true) {
					ib_H2.setImageResource(R.drawable.image_biaoti_h2);
					flagH2 = false;
					isclick = false;
					heading = 0;
					ib_Bold.setImageResource(R.drawable.image_jiacu);
					flagB = false;
					isBold = false;
				} else {
					flagH1 = false;
					flagH2 = true;
					flagH3 = false;
					flagH4 = false;
					heading = 2;
					isclick = true;
					ib_H1.setImageResource(R.drawable.image_biaoti_h1);
					ib_H2.setImageResource(R.drawable.image_biaoti_h2_selected);
					ib_H3.setImageResource(R.drawable.image_biaoti_h3);
					ib_H4.setImageResource(R.drawable.image_biaoti_h4);
				}
				mEditor.setHeading(2, isclick, isItalic, isBold,
						isStrikeThrough);
				HnbAgent.onClickEvent("190045");
				break;
			case R.id.editor_style_header3:// 3级标题
				if (focusInTitle||focusInAlt)return;
				if (flagH3 == true) {
					ib_H3.setImageResource(R.drawable.image_biaoti_h3);
					flagH3 = false;
					isclick = false;
					heading = 0;
					ib_Bold.setImageResource(R.drawable.image_jiacu);
					flagB = false;
					isBold = false;
				} else {
					flagH2 = false;
					flagH3 = true;
					flagH1 = false;
					flagH4 = false;
					isclick = true;
					heading = 3;
					ib_H1.setImageResource(R.drawable.image_biaoti_h1);
					ib_H2.setImageResource(R.drawable.image_biaoti_h2);
					ib_H3.setImageResource(R.drawable.image_biaoti_h3_selected);
					ib_H4.setImageResource(R.drawable.image_biaoti_h4);
				}
				mEditor.setHeading(3, isclick, isItalic, isBold,
						isStrikeThrough);
				HnbAgent.onClickEvent("190046");
				break;
			case R.id.editor_style_header4:// 4级标题
				if (focusInTitle||focusInAlt)return;
				if (flagH4 == true) {
					ib_H4.setImageResource(R.drawable.image_biaoti_h4);
					flagH4 = false;
					isclick = false;
					heading = 0;
					ib_Bold.setImageResource(R.drawable.image_jiacu);
					flagB = false;
					isBold = false;
				} else {
					flagH2 = false;
					flagH4 = true;
					flagH3 = false;
					flagH1 = false;
					isclick = true;
					heading = 4;
					ib_H1.setImageResource(R.drawable.image_biaoti_h1);
					ib_H2.setImageResource(R.drawable.image_biaoti_h2);
					ib_H3.setImageResource(R.drawable.image_biaoti_h3);
					ib_H4.setImageResource(R.drawable.image_biaoti_h4_selected);

				}
				mEditor.setHeading(4, isclick, isItalic, isBold,
						isStrikeThrough);
				HnbAgent.onClickEvent("190047");
				break;
			case R.id.iv_delete_top:
				if (rl_float_bar != null){
					hideAnimationAction(rl_float_bar);
				}
				break;
			default:
				break;
		}

	}

	/**
	 * Cached copies of the editor's title and body (filled by the bridge callbacks) and the id of
	 * the theme being edited.
	 */
	private String articleTitle = "", articleContent = "", themeId;

	/**
	 * Asks the page for content and title, plus the image count for drafts, then waits 500 ms for
	 * the bridge callbacks to fill the fields before validating. Posting without that delay would
	 * read stale text.
	 */
	private void postTheme(final ClickEvent event) {
		showLoadingDialog("");
		runOnUiThread(() -> {
			mEditor.getContent();
			mEditor.gettitle();
			if (isDraft && mEditor != null){
				mEditor.getImageCount();
			}
		});
		BasicApplication.getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				doPost(event);
				// Removes itself from the shared handler after it has run.
				BasicApplication.getHandler().removeCallbacks(this);
			}
		},500);
	}

	/**
	 * Checks, in order: a repeated fast tap, empty title, empty content, images still uploading,
	 * and a tribe still on the placeholder. Each failure closes the loading dialog, restores the
	 * click event and returns before any request is built.
	 */
	private void doPost(final ClickEvent event){
		if (event == null){
			return;
		}
		if (UtilUI.isFastClick()){
			dismissLoadingDialog();
			event.restoreState();
			return;
		}
		if (TextUtils.isEmpty(articleTitle)) {
			dismissLoadingDialog();
			ToastUtil.showNotice(R.string._question_title);
			event.restoreState();
			return;
		}
		if (TextUtils.isEmpty(articleContent)) {
			dismissLoadingDialog();
			ToastUtil.showNotice(R.string._question_describe);
			event.restoreState();
			return;
		}
		// Example: 3 images tracked and 2 uploaded gives 2 < 3, so the post waits for the
		// remaining upload.
		if (uploadedCount < imageCount) {
			dismissLoadingDialog();
			ToastUtil.showNotice(R.string.remind_img_upload);
			event.restoreState();
			return;
		}
		String tagJson = AgSP.getStringFromSP(getApplicationContext(), "key_tribes_tag_json", "");
		if (tv_select_tribe.getText().toString().contains(DensityUtil.getStringResId(R.string.question_tribe_select))) {
			dismissLoadingDialog();
			ToastUtil.showNotice(R.string.question_tribe_select_remind);
			event.restoreState();
			return;
		}
		// Maps the visible tribe name back to its id using the cached tag JSON.
		final String nType = UtilStr.getNationIDFromJson(tagJson, tv_select_tribe
			.getText().toString().trim());
		String url = "https://www.portal.example/theme/save";
		if (isReadyToPost) {
			UtilUI.hideKeyboard2(this);
			HttpRequest request = new HttpRequest(url, new JSONObjectCallback() {

				@Override
				public void onSuccess(JSONObject jsonObject) {
					try {
						JSONObject t = jsonObject;
						event.restoreState();
						// A state of 0 means saved. Any other state shows the server's "data" text
						// as the message.
						if (t.getInt("state") == 0) {
							AgSP.putStringToSP(getApplicationContext(), "key_tribe_tag",
								tv_select_tribe.getText().toString().trim());//提交成功后，保存为上一次使用的部落名字
							ToastUtil.showSuccess(R.string.tribe_detail_post_success);
							AppConfig.isNeedRefresh = true;
							// After a successful post the draft store is emptied, so a later
							// launch will not reload this post.
							UtilFile.deleteAllFile();
							isReadyToPost = true;//取消发布限制
							dismissLoadingDialog();
							if (isDraft) {
								UtilFile.deleteFolderFile("draft");//删除草稿箱
								AgSP.putStringToSP("last_theme_title", "");//清除最近一条草稿标题
								AgSP.putStringToSP("last_theme_content", "");//清除最近一条草稿内容
								AgSP.putStringToSP("draft_tribe", "");//清除草稿部落名称
							}
							// A topic reply closes itself; any other post opens the detail page of
							// the tribe it was posted to.
							if (isDiscuss) {
								finish();//是否为话题讨论
							} else {
								UtilUI.startActivityAndFinish(AtThemeEditor.this,
									AtTribeDetail.class, new String[] { nType, "1" });
							}

						} else {
							dismissLoadingDialog();
							ToastUtil.showNotice(t.optString("data"));
						}
					} catch (JSONException e) {
						event.restoreState();
						e.printStackTrace();
						isReadyToPost = true;
						dismissLoadingDialog();
						ToastUtil.showNotice(R.string.network_not_ok);
					}
				}

				@Override
				public void onError(HttpException error, JSONObject t) {
					ToastUtil.showNotice(R.string.network_not_ok);
					dismissLoadingDialog();
					isReadyToPost = true;//取消发布限制
					event.restoreState();
				}
			});
			LogUtil.d(TAG, "title : " + articleTitle + " ,\n content : " + articleContent);

			// An IdentityHashMap keys on reference identity, not string equality.
			IdentityHashMap<String, String> params = new IdentityHashMap<>();
			if (!TextUtils.isEmpty(themeId)){
				// The id is sent only when editing, so a new post has no id field.
				params.put("id", themeId);
			}
			params.put("tribe_id", nType);
			// Discussion titles have their '#' markers removed before sending.
			params.put("title", isDiscuss?articleTitle.replace("#",""):articleTitle);
			params.put("content", articleContent);
			if (isDiscuss) params.put("topic_id", topicId);
			request.setParams(params);
			request.start();
		}
	}

	/**
	 * 选择国家城镇列表
	 *
	 */
	public void selectAreaDialog(final String url, final String title) {
		String areaArrayJson = AgSP.getStringFromSP("key_tribes_tag_json", "");
		areaArray = UtilStr.getNationArray(areaArrayJson);
		// Downloads the list only when the cache is empty or unparsable. A failed download shows
		// no dialog.
		if (areaArray == null || areaArray.length == 0) {
			UtilWeb.downloadTAG(this, url, new STaskNetListener() {

				@Override
				public void onTaskCompleted(String postNetResult) {
					// The result is parsed only for the tribe-list address; for any other url the
					// current areaArray is shown unchanged.
					if (url.equals("https://m.portal.example/tribe/getTribeList")) {
						areaArray = UtilStr.getNationArray(postNetResult);
					}
					popDialog(areaArray, title);
				}

				@Override
				public void onTaskFailed(String errorMsg) {
				}
			});
		} else {
			popDialog(areaArray, title);
		}
	}

	public void popDialog(String[] arrayList, String title) {
		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		ab.setTitle(title);
		ListView lv = new ListView(this);
		Drawable d = getResources().getDrawable(R.drawable.rcv_divider);
		lv.setDivider(d);
		// The click handler reads from this copy, and the position is bounds-checked against it
		// before the name is written.
		final String[] areaArray_copy = UtilStr.copyArray(arrayList);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, android.R.id.text1,
				arrayList);
		lv.setAdapter(adapter);
		ab.setView(lv);
		final Dialog dl = ab.create();
		// Shown only while the activity is running, because the download callback can arrive after
		// the screen has closed.
		if (UtilUI.actIsRunning(AtThemeEditor.this)) {
			dl.show();
		}
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
									long id) {
				if (areaArray_copy != null && position < areaArray_copy.length
						&& tv_select_tribe != null) {
					tv_select_tribe.setText(areaArray_copy[position]);
				}
				dl.dismiss();
			}
		});
	}
	
	/**
	 * Request code matched in onActivityResult for the full-screen gallery.
	 */
	public final int REQUEST_IMAGE = 999;

	private ArrayList<String> galleryPathList = new ArrayList<>();
	private ArrayList<LocalImage> galleryLocalPathList = new ArrayList<>();
	private ArrayList<String> bottomGalleryList = new ArrayList<>();
	private ArrayList<LocalImage> bottomGalleryLocalList = new ArrayList<>();

	private void openGallery(){
		Intent intent = new Intent(AtThemeEditor.this,
			MultiImageSelectorActivity.class);
		// Full-page mode with no camera and at most 9 picks; the tag names this screen as the
		// caller.
		intent.putExtra("extra_scroll_mode", 0);
		// 不显示调用相机拍照
		intent.putExtra("show_camera", false);
		intent.putExtra("max_select_count", 9);
		intent.putExtra("select_count_mode", 1);
		intent.putExtra("com.albetix.albetix.intent_extra_key_2", "AtThemeEditor");
		// The grid selection is passed only when not empty, so the gallery can open with those
		// images already chosen.
		if (bottomGalleryList != null && bottomGalleryList.size()>0){
			intent.putExtra("default_list",
				bottomGalleryList);
			intent.putExtra("local_list",
				bottomGalleryLocalList);
		}
		startActivityForResult(intent, REQUEST_IMAGE);
	}

	/**
	 * 执行渐显缩放动画
	 * 
	 * @param view
	 *            执行动画的view
	 */
	public void startAnimation(View view) {
		// Fades from 40% to full opacity while scaling from half size, anchored at the left edge
		// and vertical centre, over 500 ms.
		AlphaAnimation ap = new AlphaAnimation(0.4f, 1.0f);
		ScaleAnimation sp = new ScaleAnimation(0.5f, 1f, 0.5f, 1, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0.5f);
		AnimationSet as = new AnimationSet(false);
		as.addAnimation(ap);
		as.addAnimation(sp);
		as.setDuration(500);

		view.startAnimation(as);
	}

	private void showInsertLinkDialog(){
		linkDialog = new AlertDialog.Builder(this).create();
		View linkDialogView = getLayoutInflater().inflate(R.layout.dialog_insertlink, null);
		final EditText et_link_address = (EditText) linkDialogView.findViewById(R.id.et_link_address);
		final EditText et_link_title = (EditText) linkDialogView.findViewById(R.id.et_link_title);
		Editable editable = et_link_address.getText();
		Selection.setSelection(editable, editable.length());
		linkDialogView.findViewById(R.id.btn_ok).setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String address = et_link_address.getText().toString();
				String title = et_link_title.getText().toString();
				if (!address.endsWith("http://") && !TextUtils.isEmpty(address) && !TextUtils.isEmpty(title)){
					mEditor.insertLink(address, title);
					linkDialog.dismiss();
				}
			}
		});
		linkDialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				linkDialog.dismiss();
			}
		});
		linkDialog.setCancelable(false);
		linkDialog.setView(linkDialogView, 0, 0, 0, 0);
		linkDialog.show();
	}

	/**
	 * Builds a fresh grid fragment each time, preselected with bottomGalleryList, and links the
	 * confirm button to its selection count: disabled at 0, enabled otherwise.
	 */
	private void showRecentPhotos(int max){
		Bundle bundle = new Bundle();
		bundle.putInt("extra_scroll_mode", 1);
		bundle.putInt("max_select_count", max);
		bundle.putInt("select_count_mode", 1);
		bundle.putBoolean("show_camera", false);
		bundle.putString("com.albetix.albetix.intent_extra_key_2",
			"AtThemeEditor");
		bundle.putStringArrayList("default_result",
			bottomGalleryList);
		bottomFragment = (MultiImageSelectorFragment) Fragment.instantiate(this,
			MultiImageSelectorFragment.class.getName(), bundle);
		getSupportFragmentManager().beginTransaction().replace(R.id.image_grid, bottomFragment)
			.commit();
		bottomFragment.setOnCheckedListener(selectedCount -> {
			if (selectedCount==0)
				tv_select_sure.setEnabled(false);
			else
				tv_select_sure.setEnabled(true);
		});
	}

	private MultiImageSelectorFragment bottomFragment;
	private boolean isBottomInited = false;
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			ArrayList<LocalImage> resultList = intent.getParcelableArrayListExtra("com.albetix.albetix.intent_extra_key");
			if (resultList == null) return;
			final ArrayList<String> doUploadList = new ArrayList<>();
			if (UtilWeb.isOnline(getApplication())) {
				if (!isEdit && !isDraft) {
					// New post: 28 images tracked plus 3 new makes 31, over the limit of 30, so
					// nothing is inserted.
					if (imageCount+resultList.size() > maxImageCount){
						ToastUtil.showMessage(R.string.tip_upload_limit);
						return;
					}
				}else if (resultList.size() + limitImageCount() > maxImageCount){
					ToastUtil.showMessage(R.string.tip_upload_limit);
					return;
				}
				imageCount += resultList.size();
				imgTotalCount += resultList.size();
				for (LocalImage localImage : resultList) {
					String localPath = localImage.local;
					doUploadList.add(localPath);
					mEditor.insertImage(localPath,
						"图片",
						localPath.substring(localPath.lastIndexOf("/") + 1, localPath.lastIndexOf(".")));
				}
				doUploadImage(doUploadList);
			} else {
				ToastUtil.showMessage(R.string.net_error_remind);
			}
			bottomFragment.changeSelectedState(null,false);
			tv_select_sure.setEnabled(false);
			// 初始化
			galleryPathList.clear();
			bottomGalleryList.clear();
			galleryLocalPathList.clear();
			bottomGalleryLocalList.clear();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result with data is processed; a cancelled gallery changes nothing.
		if (resultCode == RESULT_OK) {
			if (data == null)return;
			switch (requestCode) {
				case REQUEST_IMAGE:
					galleryPathList = data.getStringArrayListExtra("select_result");
					galleryLocalPathList = data.getParcelableArrayListExtra("local_result");
					ArrayList<String> doUploadList = new ArrayList<String>();
					if (UtilWeb.isOnline(getApplication())) {
						if (!isEdit && !isDraft) {
							if (imageCount+galleryLocalPathList.size() > maxImageCount){
								ToastUtil.showMessage(R.string.tip_upload_limit);
								return;
							}
						}else if (galleryLocalPathList.size() + limitImageCount() > maxImageCount){
							ToastUtil.showMessage(R.string.tip_upload_limit);
							return;
						}
						imageCount += galleryLocalPathList.size();
						imgTotalCount += galleryLocalPathList.size();
						for (LocalImage localImage : galleryLocalPathList) {
							String localPath = localImage.local;
							doUploadList.add(localPath);
							mEditor.insertImage(localPath,
								"图片",
								localPath.substring(localPath.lastIndexOf("/") + 1, localPath.lastIndexOf(".")));
						}
						doUploadImage(doUploadList);
					} else {
						ToastUtil.showMessage(R.string.net_error_remind);
					}
					// 初始化
					galleryPathList.clear();
					galleryLocalPathList.clear();
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Hides the keyboard and waits 150 ms so it is gone before any popup shows.
		UtilUI.hideKeyboard2(this);
		BasicApplication.getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				dealWithBackPress();
				BasicApplication.getHandler().removeCallbacks(this);
			}
		}, 150);
	}

	private void dealWithBackPress(){
		// Asks what to do only when there is text and the post is not being edited; editing, or an
		// empty editor, closes straight away. An already visible popup is not shown again.
		if ((!TextUtils.isEmpty(articleTitle) || !TextUtils.isEmpty(articleContent)) &&!isEdit) {
			if (tipPopupWindow != null) {
				if (tipPopupWindow.isShowing())
					return;
				else {
					tipPopupWindow.showAtLocation(ll_editor_root, Gravity.BOTTOM, 0, 0);
					UtilUI.setWindowBackground(this);
				}
			} else {
				tipPopupWindow = new ImageSelectorPopupWindow(AtThemeEditor.this, ImageSelectorPopupWindow.EDITOR, new ImageSelectorPopupWindow.OnImageSelectorListener() {

					@Override
					public void onCameraButtonClicked() {//保存草稿

						showLoadingDialog("");
						runOnUiThread(() -> {
							mEditor.getContent();
							mEditor.gettitle();
						});
						BasicApplication.getHandler().postDelayed(new Runnable() {
							@Override
							public void run() {
								String userId = UtilStr.getUser().getYm_uid();
								AgSP.putStringToSP("last_user_id", userId);
								// The title and content are URL-encoded when saved and URL-decoded
								// in onDomLoaded when the draft is reopened.
								AgSP.putStringToSP("last_theme_title", URLEncoder.encode(articleTitle));
								String draft_tribe = tv_select_tribe.getText().toString().trim();
								// Only a real tribe choice is stored, never the placeholder text.
								if (!draft_tribe.contains(DensityUtil.getStringResId(R.string.question_tribe_select)))
									AgSP.putStringToSP("draft_tribe", draft_tribe);
								AgSP.putBooleanToSP("is_topic_theme", isDiscuss);
								// The content is passed through the image parser first; if it
								// returns nothing, the raw HTML is saved instead.
								HtmlImageParser.dealImageToLocal(articleContent, new LoadFinishCallBack() {

									@Override
									public void loadFinish(String htmlString) {
										dismissLoadingDialog();
										AgSP.putStringToSP("last_theme_content", URLEncoder.encode(TextUtils.isEmpty(htmlString) ? articleContent : htmlString));
										UtilUI.closeActivity(AtThemeEditor.this);
									}
								});
								BasicApplication.getHandler().removeCallbacks(this);
							}
						},800);

					}

					@Override
					public void onGalleryButtonClicked() {
						// This button closes without saving anything.
						UtilUI.closeActivity(AtThemeEditor.this);
					}

					@Override
					public void onCancelButtonClicked() {
					}
				});
				tipPopupWindow.showAtLocation(ll_editor_root, Gravity.BOTTOM, 0, 0);
				UtilUI.setWindowBackground(this);
			}
		} else {
			UtilUI.closeActivity(AtThemeEditor.this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (ll_editor_root!=null){
			// The keyboard is taken as shown when the root's bottom edge rises by more than a
			// third of the screen height. With a 2400 px screen the threshold is 800, so a bottom
			// moving from 2400 to 1500 (900 px) counts as keyboard shown.
			int mHeight = DensityUtil.getRealScreenHeight(getApplicationContext());
			int key_threshold = mHeight / 3;
			// 小键盘监测
			if (keyboardListener != null) ll_editor_root.removeOnLayoutChangeListener(keyboardListener);
			keyboardListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
				// A zero bottom value means no layout yet, so those changes are ignored.
				if(oldBottom!=0&&bottom!=0&& oldBottom-bottom > key_threshold){
					showBottomLayout(false);
					isKeyboardShow = true;
					if (isGridVisible) {
						ll_selectimg_op.setVisibility(View.GONE);
					}
					isGridVisible = false;
				}else if (oldBottom!=0&&bottom!=0&&bottom-oldBottom>key_threshold){
					showBottomLayout(true);
					isKeyboardShow = false;
				}
			};
			ll_editor_root.addOnLayoutChangeListener(keyboardListener);
		}

		DataReport.INSTANCE.onPvTimeEvent(getClass().getSimpleName(), true, 0, null, "0", "", "");
		// The analytics session is tracked only once the user has agreed to the privacy terms.
		if(PrivacyConsent.isAgreed()){
			MobclickAgent.onResume(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(PrivacyConsent.isAgreed()){
			MobclickAgent.onPause(this);
		}
	}

	private void showBottomLayout(boolean visibility) {
		if (rl_select_tribe != null){
			if (visibility){
				rl_select_tribe.setVisibility(View.VISIBLE);
				LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
				rl_select_tribe.setLayoutParams(pp);
			}else{
				// Hiding sets zero height as well as INVISIBLE, so the bar gives its space to the
				// editor while the keyboard is open.
				LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 0);
				rl_select_tribe.setLayoutParams(pp);
				rl_select_tribe.setVisibility(View.INVISIBLE);
			}
		}
	}

	private void SaveRegularly(int time) {
		if (timer == null){
			timer = new Timer();
		}
		// First run after `time` ms, then every 10 s until onDestroy cancels the timer.
		timer.schedule(new MyTimerTask(), time, 10000);
	}


	class MyTimerTask extends TimerTask {
		@Override
		public void run() {
			if (mEditor != null) {
				// The task runs on the Timer's own thread, so the editor calls are moved onto the
				// UI thread.
				runOnUiThread(() -> {
					mEditor.getContent();
					mEditor.gettitle();
				});
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (timer != null){
			timer.cancel();
			timer = null;
		}
		failedImageList.clear();
		// Clears the upload service singleton and tells its thread to stop, so no callbacks reach
		// this closed screen.
		HnbUpLoadService.instance = null;
		HnbUpLoadService.stopThread = true;
	}

	/**
	 * Parses the page's "total~uploaded~failed" status. "5~3~2" gives imageCount 5, uploadedCount
	 * 3, failedCount 2. Any other number of parts leaves the counts as they were, apart from
	 * failedCount being set to 0.
	 */
	private void getImageCount(String string){
		if (!TextUtils.isEmpty(string)){
			failedCount= 0;
			String[] strings = string.split("~");
			if (strings != null && strings.length == 3){
				imageCount = Integer.parseInt(strings[0]);
				uploadedCount = Integer.parseInt(strings[1]);
				failedCount = Integer.parseInt(strings[2]);
			}
			LogUtil.d("Rich", "imageCount ："+imageCount +" , uploaded:"+uploadedCount + " , failed ："+failedCount);
		}
	}


	/**
	 * Runs on the UI thread. A negative count hides the bar and resets the counts. When finished
	 * with all images uploaded it shows "n/n" and slides the bar away after 1 s; when finished
	 * with some failures it shows the failure count; otherwise it shows progress. Example:
	 * imageCount 5, finished at 3 gives 5 - 3 = 2 failed.
	 */
	private void updateFloatBar(int count, boolean finished){
		AtThemeEditor.this.runOnUiThread(() -> {
			if (count<0){
				rl_float_bar.setVisibility(View.GONE);
				imageCount = uploadedCount = 0;
				return;
			}else{
				if (rl_float_bar.getVisibility() == View.GONE)
					showAnimationAction(rl_float_bar);
			}
			String tip = "";
			if (finished){
				if (count==imageCount){
					tip = DensityUtil.getStringResId(R.string.tip_uploading_number);
					tip = String.format(tip, count+"/"+count);
					BasicApplication.getHandler().postDelayed(new Runnable() {
						@Override
						public void run() {
							hideAnimationAction(rl_float_bar);
							BasicApplication.getHandler().removeCallbacks(this);
						}
					},1000);
				}else{
					tip = DensityUtil.getStringResId(R.string.tip_upload_failed_number);
					tip = String.format(tip, imageCount-count);
				}
			}else{
				tip = DensityUtil.getStringResId(R.string.tip_uploading_number);
				tip = String.format(tip, count+"/"+imageCount);
			}
			tv_float_tip.setText(tip);
		});
	}
	/**
	 * Page-to-Java bridge. These methods are called on a WebView background thread, so anything
	 * touching views or the editor posts to the UI thread, while plain field writes happen on the
	 * calling thread.
	 */
	class AndroidDelegate {
		@JavascriptInterface
		public String onDomLoaded(String params) {
			LogUtil.d(TAG, "onDomLoaded:"+params);
			if (!TextUtils.isEmpty(articleTitle)) {
				AtThemeEditor.this.runOnUiThread(() -> {
					if (mEditor != null){
						if (isDiscuss){
							mEditor.setTitle("#"+articleTitle.replace("#","")+"#");
							mEditor.setFocusInTitle(false);
							BasicApplication.getHandler().postDelayed(new Runnable() {
								@Override
								public void run() {
									mEditor.setFocusInContent(true);
									BasicApplication.getHandler().removeCallbacks(this);
								}
							}, 300);
						}else{
							mEditor.setTitle(URLDecoder.decode(articleTitle));
							mEditor.setFocusInTitle(true);
						}
					}

				});
			}
			if (!TextUtils.isEmpty(articleContent)){
				AtThemeEditor.this.runOnUiThread(() -> {
					if (mEditor != null){
						mEditor.setContent(URLDecoder.decode(articleContent), isDraft);
						// Drafts and edits ask for the total image count, which comes back through
						// onGetImagesCount and feeds limitImageCount.
						if (isDraft||isEdit)
							mEditor.getTotalImageCount();
					}
				});
			}

			return null;
		}

		@JavascriptInterface
		public void getContent(String string) {
			// Result of mEditor.getContent(); postTheme, the back-press save and the timer all
			// rely on this assignment.
			articleContent = string;
			LogUtil.d(TAG, "getContent : " + string);
		}

		@JavascriptInterface
		public void getTitle(String string) {
			articleTitle = string;
			LogUtil.d(TAG, "getTitle : " + string);
		}

		@JavascriptInterface
		public void showKeyboard(String string) {
			LogUtil.d(TAG, "showKeyboard : " + string);
			UtilUI.showKeyboard(null);
			isKeyboardShow = true;
		}

		@JavascriptInterface
		public void hideKeyboard() {
			UtilUI.hideKeyboard(null);
			LogUtil.d(TAG, "hideKeyboard");
		}

		@JavascriptInterface
		public void init() {
			LogUtil.d(TAG, "!!!!!! On JavascriptInterface Init !!!!!!");
		}

		@JavascriptInterface
		public void log(String message) {
			LogUtil.d(TAG, "log ："+message);
		}

		@JavascriptInterface
		public void onGetImageStatus(boolean isFailed, boolean isUploaded, String imgUrl) {
			AtThemeEditor.this.runOnUiThread(() -> {
				if (isFailed){
					AlertDialog.Builder builder = new AlertDialog.Builder(AtThemeEditor.this);
					builder.setItems(new String[]{ "删除"}, (dialog, which) -> {
							if (mEditor==null) return;
							// A failed image never counted as uploaded, so only the total drops.
							if (!isUploaded) {
								imageCount--;
							}
							mEditor.getTotalImageCount();
							mEditor.deleteImage(imgUrl);
					});
					builder.create().show();
				}
			});
		}

		@JavascriptInterface
		public void onUploadStart() {
		}
		@JavascriptInterface
		public void onImageFailed(final String statusString, final String url) {
			AtThemeEditor.this.runOnUiThread(() -> {
				getImageCount(statusString);
				// The final result is shown only once every tracked image has either uploaded or
				// failed: 5 tracked with 3 uploaded and 2 failed qualifies.
				if (failedCount+uploadedCount==imageCount){
					updateFloatBar(uploadedCount, true);
				}
			});
			failedImageList.add(url);
			LogUtil.d("PIC", "onImageFailed:"+failedImageList.size()+" , imageCount ："+imageCount +" , uploaded: "+uploadedCount);
		}
		@JavascriptInterface
		public void onImageSuccess(final String statusString, String url) {
			LogUtil.d("PIC", "onImageSuccess:"+statusString+" , path : "+url);
			// A retried path that now succeeds leaves the failed list.
			if (failedImageList.contains(url)){
				failedImageList.remove(url);
			}
			AtThemeEditor.this.runOnUiThread(() -> {
				getImageCount(statusString);
				// The bar counts as finished when uploads reach the tracked total.
				updateFloatBar(uploadedCount, uploadedCount>=imageCount);
			});

		}

		@JavascriptInterface
		public void onGetImagesCount(int imagesCount) {
			imgTotalCount = imagesCount;
			LogUtil.d("Rich", "initCount : "+imagesCount);
		}

		@JavascriptInterface
		public String onGetImageProgress() {
			// The page polls this after each RE.onUploadStart() call to read the latest progress
			// JSON.
			return paramString;
		}
		@JavascriptInterface
		public void onInput() {
			BasicApplication.getHandler().post(() -> LogUtil.d(TAG, "onInput"));
		}

		@JavascriptInterface
		public void onPaste(String string) {
			LogUtil.d(TAG, "onPaste ："+string);
		}

		@JavascriptInterface
		public void onSelectionChanged(String string) {
			LogUtil.d(TAG, "onSelectionChanged : " + string);
			// Each selection change asks the page for the current styles, which come back through
			// getBold, getItalic and getStrokeThrough.
			checkElementState();
		}

		@JavascriptInterface
		public void onSelectionStyles(String string) {
			LogUtil.d(TAG, "onSelectionStyles : " + string);
		}

		@JavascriptInterface
		public void onTap() {
			LogUtil.d(TAG, "onTap");
		}

		@JavascriptInterface
		public void onNewField(String string) {
			LogUtil.d(TAG, "onNewFieldb : " + string);
		}

		@JavascriptInterface
		public void onTapImage(String imageInfo) {
			LogUtil.d(TAG, "onTapImage : " + imageInfo+"focusInTitle : " + focusInTitle);
			// A tapped image counts as title focus, which turns off the style buttons and photo
			// selection until focus returns to the body.
			focusInTitle = true;
			runOnUiThread(() -> {
				if (mEditor!=null&&!TextUtils.isEmpty(imageInfo)&&imageInfo.contains("url=")){
					mEditor.getImageState(imageInfo);
				}
			});

		}

		@JavascriptInterface
		public void onTapTryAgain(final String url) {
			LogUtil.d(TAG,"onTapTryAgain : "+url);
			focusInTitle = true;
			AtThemeEditor.this.runOnUiThread(() -> {
				AlertDialog.Builder builder = new AlertDialog.Builder(AtThemeEditor.this);
				// Option 0 re-uploads the single path, after an online check and after the editor
				// is told to forget its earlier attempt; option 1 deletes the image.
				builder.setItems(new String[]{ "重新上传", "删除"}, (dialog, which) -> {
						if (which == 0) {
							LogUtil.d(TAG, "failedUrl:"+url);
							if (!UtilWeb.isOnline(getApplication())) {
								ToastUtil.showMessage(R.string.net_error_remind);
								dialog.dismiss();
								return;
							}
							if (!TextUtils.isEmpty(url)){
								ArrayList<String> tmpList = new ArrayList<>();
								tmpList.add(url);
								if (mEditor!=null)
									mEditor.reUpload(url);//解除记忆
								doUploadImage(tmpList);
							}
						} else if (which == 1) {
							// Builds the same "id=...~id=...~url=..." descriptor format the page
							// uses to find an image.
							String tagString = "id=zss_field_content~id="
									+UtilStr.getImageName(url) +"~url="+url;
							if (mEditor!=null){
								mEditor.deleteImage(tagString);
							}
							imageCount--;
							mEditor.getTotalImageCount();
							if (failedImageList.contains(url)){
								failedImageList.remove(url);
							}
							// When the status bar is visible it is redrawn as finished, so the
							// failure count drops to match the deletion.
							if (rl_float_bar.getVisibility() == View.VISIBLE){
								updateFloatBar(uploadedCount, true);
							}
						}
					dialog.dismiss();
				});
				builder.create().show();
			});
		}

		@JavascriptInterface
		public void onTapLink(String string) {
			LogUtil.d(TAG, "onTapLink ： "+URLDecoder.decode(string));
		}

		@JavascriptInterface
		public void onFocus(String string) {
			LogUtil.d(TAG, "onFocus in " + string);
			// Only caption fields are handled here; title and body focus are set in onBlur.
			if (string.contains("image-caption-input")){
				focusInAlt = true;
			}
		}

		@JavascriptInterface
		public void onBlur(String string) {
			LogUtil.d(TAG, "onBlur : " + string);
			// The string names the field; the title id sets focusInTitle, the body id clears it,
			// and a caption id ends caption input. Any other string leaves all flags unchanged.
			if (string.contains("id=zss_field_title")){
				focusInTitle = true;
			}else if (string.contains("id=zss_field_content")){
				focusInTitle = false;
			}else if (string.contains("image-caption-input")){
				focusInAlt = false;
			}
			changeOperatePanelState(focusInTitle);
		}

		@JavascriptInterface
		public void getBold(boolean b) {
			LogUtil.d("Rich", "bold : "+b);
			isBold = b;
			flagB = b;
			runOnUiThread(() -> ib_Bold.setImageResource(b?R.drawable.image_jiacu_selected:R.drawable.image_jiacu));
		}

		@JavascriptInterface
		public void getItalic(boolean b) {
			LogUtil.d("Rich", "Italic : "+b);
			isItalic = b;
			flagI = b;
			runOnUiThread(() -> ib_Italic.setImageResource(b?R.drawable.image_xieti_selected:R.drawable.image_xieti));
		}

		@JavascriptInterface
		public void getStrokeThrough(boolean b) {
			LogUtil.d("Rich", "StrokeThrough : "+b);
			isStrikeThrough = b;
			flagS = b;
			runOnUiThread(() -> ib_StrikeThough.setImageResource(b?R.drawable.image_shachuxian_selected:R.drawable.image_shachuxian));
		}

		@JavascriptInterface
		public void getHeading(int b) {
			LogUtil.d("Rich", "heading : "+b);
		}

		@JavascriptInterface
		public void onEnterAction() {
			LogUtil.d("Rich", "onEnterAction");
			runOnUiThread(() -> {
				if (flagH1){
					flagH1 = false;
					ib_H1.setImageResource(R.drawable.image_biaoti_h1);
				}
				if (flagH2){
					flagH2 = false;
					ib_H2.setImageResource(R.drawable.image_biaoti_h2);
				}
				if (flagH3){
					flagH3 = false;
					ib_H3.setImageResource(R.drawable.image_biaoti_h3);
				}
				if (flagH4){
					flagH4 = false;
					ib_H4.setImageResource(R.drawable.image_biaoti_h4);
				}
			});
		}

		@JavascriptInterface
		public void onBackSpace(String statusString) {
			LogUtil.d("Rich", "onBackSpace : " + statusString);
			// A backspace can remove images, so the counts are reread from the status string.
			AtThemeEditor.this.runOnUiThread(() -> getImageCount(statusString));
		}
	}

	/**
	 * Starts uploading the given local paths. Progress callbacks rebuild paramString and ping the
	 * page, which pulls the JSON through onGetImageProgress; failures go to
	 * uploadFinishedListener, which marks the image in the page.
	 */
	private void doUploadImage(ArrayList<String> list){
		HashMap<String, String> map = new HashMap<>();
		HnbUpLoadService.UploadProgressListener progressListener = new HnbUpLoadService.UploadProgressListener() {
			@Override
			public void uploading(int position, int index, String path) {
				// One map is reused for every callback and cleared first, so each JSON holds only
				// that event's fields.
				map.clear();
				map.put("progress", ""+position);
				map.put("total", ""+index);
				map.put("localPath", path);
				generateJsonString(map);
				runOnUiThread(() -> mEditor.exec("javascript:RE.onUploadStart();"));
			}
			@Override
			public void showImage(int position, String index, String path) {
				map.clear();
				map.put("position", ""+position);
				map.put("remotePath", path);
				map.put("localPath", index);
				generateJsonString(map);
				runOnUiThread(() -> mEditor.exec("javascript:RE.onUploadStart();"));
			}

			@Override
			public void imageExits(int position, String PathString, String path) {
				map.clear();
				map.put("position", ""+position);
				map.put("remotePath", path);
				map.put("localPath", PathString);
				generateJsonString(map);
				runOnUiThread(() -> mEditor.exec("javascript:RE.onUploadStart();"));
			}
		};
		if (uploadFinishedListener==null){
			uploadFinishedListener = new OnImageUploadFinishedListener() {
				@Override
				public void onUploadFinished(Object result) {

				}

				@Override
				public void onUploadFailed(String failedUrl) {
					LogUtil.d(TAG,"failedUrl : "+failedUrl);
					if (!TextUtils.isEmpty(failedUrl)) {
						AtThemeEditor.this.runOnUiThread(() -> {
							if (!failedUrl.equals(lastImgPath)) {
								// 转义后放入JS字符串
								String escapedUrl = failedUrl.replace("\\", "\\\\").replace("'", "\\'");
								mEditor.exec("javascript:RE.onUploadFailed('"+escapedUrl+"');");
							}
							lastImgPath = failedUrl;
						});

					}
				}
			};
		}
		HnbUpLoadService.getInstance(this, 1, uploadFinishedListener, new OnShowImageListener() {
			@Override
			public void showImage(Bitmap bitmap, int position) {
				LogUtil.d(TAG, "showImage");
			}

			@Override
			public void imageExits(Bitmap bitmap, int position) {
				if (bitmap != null) {
					LogUtil.d(TAG, "imageExits");
				}
			}
		})
				.withUpLoadUrl("https://imgupload.portal.example/image/saveWithCommonReturn")
				.withHandler(BasicApplication.getHandler())
				.setProgressListener(progressListener)
				.stopThread(false)
				.exec(getNeedDataList(list));
	}

	/**
	 * Joins the entries as "key":"value" pairs and swaps the last comma for the closing brace.
	 * {"progress":"1","total":"3"} is one possible result, but HashMap gives no fixed key order.
	 */
	private String generateJsonString(HashMap<String, String> map){
		if (map==null)return "";
		StringBuffer sb = new StringBuffer("{");
		for (Map.Entry entry : map.entrySet()){
			sb.append("\""+entry.getKey()+"\":\""+entry.getValue()+"\",");
		}
		paramString = sb.toString();
		paramString = paramString.substring(0,paramString.length()-1)+"}";
		LogUtil.d(TAG, "paramString : "+paramString);
		return paramString;
	}

	/**
	 * 获取发起上传所需的图片参数列表
	 */
	private ArrayList<ObjPicture> getNeedDataList(ArrayList<String> list) {
		// Each path is paired with its index in the batch, starting at 0.
		ArrayList<ObjPicture> dataList = new ArrayList<>();
		for (int i = 0; i < list.size(); i++ ){
			dataList.add(new ObjPicture(list.get(i), i));
		}
		return dataList;
	}

	/**
	 * 检查当前焦点所在区域元素状态
	 */
	private void checkElementState() {
		runOnUiThread(() -> mEditor.getBold());
		runOnUiThread(() -> mEditor.getItalic());
		runOnUiThread(() -> mEditor.getStrikeThough());
	}

	/**
	 * 根据当前焦点所在区域，选择操作状态
	 */
	private void changeOperatePanelState(boolean isInTitle){
		// In the title the heading icons always show unselected; in the body they show the stored
		// heading flags again.
		if (isInTitle){

			runOnUiThread(() -> {
				ib_H1.setImageResource(R.drawable.image_biaoti_h1);
				ib_H2.setImageResource(R.drawable.image_biaoti_h2);
				ib_H3.setImageResource(R.drawable.image_biaoti_h3);
				ib_H4.setImageResource(R.drawable.image_biaoti_h4);
			});
		}else{
			runOnUiThread(() -> {
				ib_H1.setImageResource(flagH1?R.drawable.image_biaoti_h1_selected:R.drawable.image_biaoti_h1);
				ib_H2.setImageResource(flagH2?R.drawable.image_biaoti_h2_selected:R.drawable.image_biaoti_h2);
				ib_H3.setImageResource(flagH3?R.drawable.image_biaoti_h3_selected:R.drawable.image_biaoti_h3);
				ib_H4.setImageResource(flagH4?R.drawable.image_biaoti_h4_selected:R.drawable.image_biaoti_h4);
			});
		}
		if (ib_select_photo!=null){

			// The photo icon is greyed out while focus is in the title or a caption, matching the
			// check in the photo click handler.
			runOnUiThread(() -> ib_select_photo.setImageResource(isInTitle||focusInAlt?R.drawable.image_xiezuo_photo_unavailable:R.drawable.image_xiezuo_photo));
		}
	}
	/** 显示加载框 */
	private void showLoadingDialog(String msg) {
		// Created once and reused; only the message changes. It is not shown once the activity is
		// finishing.
		if (mLoadingDialog == null) {
			mLoadingDialog = DialogFactory.createLoadingDialog(this, msg);
		}
		mLoadingDialog.setMessage(msg);
		if (!isFinishing())
			mLoadingDialog.show();
	}

	/** 关闭加载框 */
	private void dismissLoadingDialog() {
		// Dismisses only a showing dialog on a live activity, so calling it twice or after finish
		// does nothing.
		if (mLoadingDialog != null&&mLoadingDialog.isShowing()&&!isFinishing()) {
			mLoadingDialog.dismiss();
		}
	}

	/**
	 * 获取加载框是否显示
	 */
	private boolean getLoadingDialogState(){
		// False when no dialog has been created yet.
		if (mLoadingDialog !=null){
			return mLoadingDialog.isShowing();
		}else{
			return false;
		}
	}

	private void showAnimationAction(View v) {
		v.setVisibility(View.VISIBLE);
		// Grows the bar from 0 to 24 dp; it is made visible first so the height change can be
		// seen.
		ValueAnimator mAnimator = createDropAnim(v, 0,
				DensityUtil.dip2px(getApplication(), 24));
		mAnimator.start();
	}

	final void hideAnimationAction(View v) {
		// Shrinks from the current height to 0 and sets GONE at the end, which makes
		// updateFloatBar animate the bar in again next time.
		ValueAnimator mAnimator = createDropAnim(v, v.getHeight(), 0);
		mAnimator.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				v.setVisibility(View.GONE);
				animation.cancel();
			}
		});
		mAnimator.start();
	}

	private ValueAnimator createDropAnim(final View v, int start, int end) {
		// Animates the view's layout height from start to end over 300 ms, applying new layout
		// params on every frame.
		ValueAnimator mAnimator = ValueAnimator.ofInt(start, end);
		mAnimator.setDuration(300);
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int h = (Integer) animation.getAnimatedValue();
				ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
				layoutParams.height = h;
				v.setLayoutParams(layoutParams);
			}
		});
		return mAnimator;

	}
}
