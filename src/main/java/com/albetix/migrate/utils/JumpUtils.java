/*
 * Decides how URLs opened from embedded web pages are shown, and serves some static pages from a
 * local HTML cache. dealWithJumpUrl lowercases the URL, takes the first path segment as a routing
 * key and the later segments as params, then hands off to one private handler per key. Each
 * handler starts a native screen through UtilUI, loads the URL in the given WebView, or opens it
 * in AtWebViewDefault. dealwithOldJumpUrl matches older URL substrings instead of segments.
 * dealWithStaticPage shows a cached copy, then refreshes it over HTTP and downloads the page's
 * images, sharing startTimes and localHtmlExist with its callback.
 */
package com.albetix.migrate.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.activity.daily.AtMyDailyComment;
import com.albetix.migrate.activity.profile.AtMyTicket;
import com.albetix.migrate.activity.qa.AtAsk;
import com.albetix.migrate.activity.qa.AtHnbQa;
import com.albetix.migrate.activity.qa.AtQAComment;
import com.albetix.migrate.activity.qa.AtTagSubject;
import com.albetix.migrate.activity.theme.AtTheme;
import com.albetix.migrate.activity.theme.editor.AtThemeEditor;
import com.albetix.migrate.activity.tribe.AtTribeDetail;
import com.albetix.migrate.activity.webview.AtWebView;
import com.albetix.migrate.activity.webview.AtWebViewDefault;
import com.albetix.migrate.activity.webview.FullScreenWebView;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.StringCallback;
import com.albetix.migrate.http.request.RequestDownLoad;
import com.albetix.migrate.listener.ImageDownLoadCallBack;

import java.io.File;
import java.io.FilenameFilter;
import java.util.List;

/**
 * 拦截H5中的导航类页面
 */
@Deprecated
public class JumpUtils {
	private static final String TAG = "JumpUtils";

	/**
	 * Route keys are matched against a lowercased path segment, so they must stay lowercase to
	 * ever match.
	 */
	private static final String CND = "cnd";
	private static final String TICKET = "coupon";
	private static final String NATIONAL = "national";
	private static final String TRIBE = "tribe";	
	private static final String NATIVE = "native";
	private static final String USERINFO = "personal_userinfo";
	private static final String PROJECT = "project";
	private static final String THEME = "theme";
	private static final String QA_QUESTION = "qa_question";
	private static final String USER_LOGIN = "user_login";
	private static final String ASSESS = "assess";
	private static final String ACTIVITY = "activity";

	/**
	 * Created lazily by getInstance and shared by every caller, so the fields below are shared
	 * too.
	 */
	private static JumpUtils mInstance;

	/**
	 * Set just before the refresh request starts and read in onSuccess to measure how long the
	 * network took.
	 */
	private long startTimes;
	private long endTimes;
	/**
	 * Whether dealWithStaticPage managed to show a cached copy; because the instance is shared, it
	 * holds the value from the most recent call.
	 */
	private boolean localHtmlExist;
	
	/**
	 * The second null check inside the lock stops two threads that both passed the first check
	 * from each creating an instance.
	 */
	public static JumpUtils getInstance() {
		if (mInstance == null) {
			synchronized (JumpUtils.class) {
				if (mInstance == null) {
					mInstance = new JumpUtils();
				}
			}
		}
		return mInstance;
	}

	private JumpUtils() {
	}

	/**
	 * 处理H5中的跳转页面
	 * 		url解析规则
	 * 		domain/key/param...
	 * @param mActivity
	 * @param mWebView
	 * @param urlReload
	 * @return 0 表示在里面处理，-1表示外部处理
	 */
	public int dealWithJumpUrl(Activity mActivity, WebView mWebView, String urlReload) {
		// Matching below uses this trimmed, lowercased copy, but handlers receive the original
		// urlReload.
		String url = urlReload.trim().toLowerCase();
		// Only URLs beginning with "http" are routed; -1 tells the caller to handle the URL
		// itself.
		if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
			return -1;
		}
		String [] split = url.split("//");
		if(!split[1].contains("/")){
			return -1;
		}
		String[] split2 = split[1].split("/");
		String key = "";
		if (split2.length > 1) {
			key = split2[1];
		} else {
			key = split2[0];
		}
		
		// Lets page-style keys such as "cnd.html" route like "cnd".
		if (key.endsWith(".html")) {
			String[] split3 = key.split("\\.");
			key = split3[0];
		}

		String[] params = null;
		// Params are the segments after the key; only the last loses its "html" extension, so the
		// example gives detail, 123. A query stays inside its segment: "press.html?title=x" does
		// not end with html and is kept whole, which is why handlers split on "?" themselves.
		if (split2.length > 2) {
			if (split2[split2.length - 1].endsWith("html")) {
				String[] temp = split2[split2.length - 1].split("\\.");
				split2[split2.length - 1] = temp[0];
				LogUtil.d(TAG, "param last:" + split2[split2.length - 1]);
			}
			params = new String[split2.length - 2];
			for (int i = 2; i < split2.length; i++) {
				params[i - 2] = split2[i];
			}
		}

		LogUtil.d(TAG, "key:" + key);
		// Every matched case returns 0 (handled) even when the handler ends up doing nothing.
		switch (key) {
		case CND:
			dealWithJumpCND(mActivity, mWebView, urlReload, params);
			break;
		case NATIONAL:
			dealWithJumpNational(mActivity, urlReload, params);
			break;
		case TRIBE:
			dealWithJumpTtribe(mActivity, mWebView, urlReload, params);
			break;		
		case NATIVE:
			dealWithJumpNativePage(mWebView, mActivity, urlReload, params);
			break;
		case TICKET:
			dealWithJumpTicket(mActivity, urlReload, params);
			break;
		case USERINFO:
			dealWithJumpUserInfo(mActivity, mWebView, urlReload, params);
			break;
		case PROJECT:
			dealWithJumpProject(mWebView, mActivity, urlReload, params);
			break;
		case THEME:
			dealWithJumpTheme(mActivity, mWebView, urlReload, params);
			break;
		case QA_QUESTION:
			dealWithJumpQa(mActivity, mWebView, urlReload, params);
			break;		
		case ACTIVITY:
			UtilUI.startActivity(mActivity, AtWebViewDefault.class, urlReload);
			break;		
		case ASSESS:
			dealWithJumpAccess(mActivity, mWebView, urlReload, params);
			break;
		case USER_LOGIN:
			dealWithJumpLogin(mActivity);
			break;
		default:
			// Keys prefixed "activity_" load in place, except inside AtTheme, where a new web
			// screen is opened so the theme page is not replaced.
			if (key.startsWith("activity_")) {
				if (!(mActivity instanceof AtTheme)) {
					if (mWebView != null) {
						mWebView.loadUrl(urlReload);
					} else {
						UtilUI.startActivity(mActivity, AtWebViewDefault.class, urlReload);
					}
				} else {
					UtilUI.startActivity(mActivity, AtWebViewDefault.class, urlReload);
				}
				return 0;
			}
			return -1;
		}
		return 0;
	}

	/**
	 * 处理之前H5中的跳转规则，
	 * @param mActivity
	 * @param mWebView
	 * @param urlReload
	 * @return true 表示是in return false out 
	 */
	public boolean dealwithOldJumpUrl(Activity mActivity, WebView mWebView, String urlReload) {
		// Conditions are tested in order and the first match wins; true means the URL was handled
		// here.
		LogUtil.d("HnbWebViewClient", "dealwithOldJumpUrl : " + urlReload);
		String urlString = urlReload.toLowerCase();
		if (urlString.contains("xiu.sampleapp") || urlString.contains("hd.sampleapp")) {
			UtilUI.startActivity(mActivity, AtWebViewDefault.class, urlReload, "consult","");
			return true;
		} else if (urlString.contains("/raiders/list/seminar") || urlString.contains("/raiders/list.html")) {
			UtilUI.startAtPromotionMore(mActivity, 0);
			return true;
		} else if (urlString.contains("sampleapp.example/theme/commentDetail".toLowerCase())) {
			urlReload = UtilStr.Local2H5SplitParams(urlReload, "_is_show_native_top_menu_share", "0", null, null);
			UtilUI.startActCheckState(mActivity , AtMyDailyComment.class, false ,"AtMyDaily", urlReload, "", "");
			return true;
		} else if (urlString.contains("sampleapp.example/raiders/list/campaign")) {
			UtilUI.startAtPromotionMore(mActivity, 3);
			return true;
		} else if (urlString.contains("topic_us_project")) {
			UtilUI.startActivity(mActivity, AtWebViewDefault.class, urlReload, "", "");
			return true;
		}

		return false;
	}

	/**
	 * 	处理 国家页面
	 * @param mActivity
	 * @param urlReload
	 * @param params
	 */
	private void dealWithJumpNational(Activity mActivity, String urlReload, String[] params) {
		// A first param containing "detail" or equal to "module" opens AtWebViewDefault, and so
		// does every other http URL.
		if (params != null && params.length > 0) {
			String key = params[0];

			if (key.contains("detail")) {
				UtilUI.startActivity(mActivity, AtWebViewDefault.class, urlReload);
				return;
			}

			if (key.equals("module")) {
				UtilUI.startActivity(mActivity, AtWebViewDefault.class, urlReload);
				return;
			}

		}

		// This check runs on the original urlReload, so a URL accepted upstream only after
		// trimming or lowercasing, such as one with an uppercase scheme, opens nothing here.
		if (urlReload.startsWith("http")) {
			UtilUI.startActivity(mActivity, AtWebViewDefault.class, urlReload);
		}
	}

	/**
	 * 	处理，优惠券页面
	 * @param mActivity
	 * @param urlReload
	 * @param params
	 */
	private void dealWithJumpTicket(Activity mActivity, String urlReload, String[] params) {
		// A first param containing "list" opens AtMyTicket; every other case opens the URL as a
		// web page.
		if (params != null && params.length > 0) {
			String key = params[0];

			if (key.contains("list")) {
				UtilUI.startActCheckState(mActivity , AtMyTicket.class, false , "", null);
				return;
			}
		}

		if (urlReload.startsWith("http")) {
			UtilUI.startActivity(mActivity, AtWebViewDefault.class, urlReload);
		}
	}

	/**
	 * 处理，ttribe 页面
	 * @param mActivity
	 * @param mWebView
	 * @param urlReload
	 * @param params
	 */
	private void dealWithJumpTtribe(Activity mActivity, WebView mWebView, String urlReload,
			String[] params) {
		// "/tribe/detail/55" opens AtTribeDetail with "55"; "detail" without an id falls through
		// to the generic handling at the end.
		if (params != null && params.length > 0) {
			String key = params[0];
			if (key.contains("detail")) {
				if (params.length > 1) {
					UtilUI.startActivity(mActivity, AtTribeDetail.class, params[1]);
					return;
				}
			} else if (key.contains("home")) {
				UtilUI.startActivity(mActivity, AtWebViewDefault.class, urlReload);
				return;
			}
		}
		if (urlReload.startsWith("http")) {
			if (mWebView != null) {
				mWebView.loadUrl(urlReload);
			} else {
				UtilUI.startActivity(mActivity, AtWebViewDefault.class , urlReload);
			}
		}
	}

	/**
	 * 	处理，原生页面
	 * @param mWebView
	 * @param mActivity
	 * @param urlReload
	 * @param params
	 */
	private void dealWithJumpNativePage(WebView mWebView, Activity mActivity, String urlReload, String[] params) {
		// For "project" and "visa", a URL with no second param loads in place; with no WebView the
		// switch breaks and the fallback opens AtWebViewDefault instead.
		if (params != null && params.length > 0) {
			String key = params[0];
			LogUtil.d(TAG, "native: " + key);
			switch (key) {
			case "project":
				if (params.length == 1) {
					if (mWebView != null) {
						mWebView.loadUrl(urlReload);
						return;
					}
					break;
				}
				String secondKey = params[1];
				// Sub-pages whose second param contains "detail" open in FullScreenWebView rather
				// than the default web screen.
				if (secondKey.contains("detail")) {
					UtilUI.startActivity(mActivity, FullScreenWebView.class, urlReload);
					
					return;
				}
				if (secondKey.contains("material")) {
					UtilUI.startActivity(mActivity, AtWebViewDefault.class, urlReload);
					return;
				}
				if (secondKey.contains("compare")) {
					UtilUI.startActivity(mActivity, AtWebViewDefault.class, urlReload);
					return;
				}
				break;
			case "visa":
				if (params.length == 1) {
					if (mWebView != null) {
						mWebView.loadUrl(urlReload);
						return;
					}
					break;
				}
				if (params[1].contains("detail")) {
					UtilUI.startActivity(mActivity, FullScreenWebView.class, urlReload);
					return;
				}
				break;
			case "wiki":
				UtilUI.startActivity(mActivity, AtWebViewDefault.class, urlReload);
				return;
			case "talentplan":
				UtilUI.startActivity(mActivity, AtWebViewDefault.class, urlReload);
				return;
			default:
				break;
			}
		}
		// Fallback for unknown sub-keys and for cases that broke out of the switch.
		if (urlReload.startsWith("http")) {
			if (mWebView != null) {
				mWebView.loadUrl(urlReload);
			} else {
				UtilUI.startActivity(mActivity, AtWebViewDefault.class, urlReload);
			}
		}
	}

	/**
	 * 		处理，用户信息
	 * @param mActivity
	 * @param mWebView
	 * @param urlReload
	 * @param params
	 */
	private void dealWithJumpUserInfo(Activity mActivity, WebView mWebView, String urlReload,
			String[] params) {
		// Example: "/personal_userinfo/user/42" calls startOthersActivity with "42"; "user"
		// without an id falls back to web loading.
		if (params != null && params.length > 0) {
			String key = params[0];

			if (key.contains("user") && params.length > 1) {
				LogUtil.d(TAG, "user: " + params[0] + " , " + params[1]);
				UtilUI.startOthersActivity(mActivity, params[1]);
				return;
			}
		}

		if (urlReload.startsWith("http")) {
			if (mWebView != null) {
				mWebView.loadUrl(urlReload);
			} else {
				UtilUI.startActivity(mActivity, AtWebViewDefault.class, urlReload);
			}
		}
	}

	/**
	 * 	处理，留学天地
	 * @param mActivity
	 * @param mWebView
	 * @param urlReload
	 * @param params
	 */
	private void dealWithJumpCND(Activity mActivity, WebView mWebView, String urlReload,
			String[] params) {
		// "detail" builds its own page URL from AppConfig.URL_PREFIX_CND plus the id, ignoring the
		// incoming URL; "next" loads in place only when a WebView exists.
		if (params != null && params.length > 0) {
			String key = params[0];
			if (key.contains("detail")) {
				if (params.length > 1) {
					UtilUI.startActivity(mActivity, AtWebViewDefault.class, AppConfig.URL_PREFIX_CND + params[1] + ".html", "", "");
					return;
				}
			} else if (key.equals("next") && mWebView != null) {
				mWebView.loadUrl(urlReload);
				return;
			}else if (key.equals("activity")) {
				int index = 0;
				// Takes the text from the last "/" of the original URL, e.g. "/interview.html"
				// gives tab 2; tests run in order seminar, class, interview, activity, and no
				// match keeps tab 0.
				String lastUrl = urlReload.substring(urlReload.lastIndexOf("/"), urlReload.length());
				if (lastUrl.contains("seminar")) {
					index = 0;
				} else if (lastUrl.contains("class")) {
					index = 1;
				} else if (lastUrl.contains("interview")) {
					index = 2;
				} else if (lastUrl.contains("activity")) {
					index = 3;
				}
				UtilUI.startAtPromotionMore(mActivity, index);			
				return;
			}
		}

		if (urlReload.startsWith("http")) {
			UtilUI.startActivity(mActivity, AtWebViewDefault.class, urlReload, "", "");
		}
	}

	/**
	 * 		处理，主题帖子
	 * 
	 * @param mActivity
	 * @param mWebView
	 * @param urlReload
	 * @param params
	 */
	private void dealWithJumpTheme(Activity mActivity, WebView mWebView, String urlReload,
			String[] params) {
		if (params != null && params.length > 0) {
			String key = params[0];
			// Posting requires login; without it the login screen opens with the current
			// activity's simple name as the return tag.
			if (key.startsWith("press")) {
				if (!UtilUI.userIsLogin()) {
					UtilUI.startAtLogin(mActivity, mActivity.getClass().getSimpleName());
					return;
				}
				if (urlReload.contains(".html?")) {
					//解析标题
					String title = UtilStr.getUrlParameter(urlReload, "title");
					if (!TextUtils.isEmpty(title)) {
						UtilUI.startActivity(mActivity, AtThemeEditor.class, title, "", UtilStr.getUrlParameter(urlReload, "tribeName") + "=" + UtilStr.getUrlParameter(urlReload, "topicId"));
						return;
					}
				}
				UtilUI.startActivity(mActivity, AtThemeEditor.class);
				return;
			}
			if (key.equals("detail")) {
				if (params.length > 1) {
					// The detail URL is rebuilt from AppConfig.URL_PREFIX_THEME_DETAIL and the id,
					// and the id is passed alongside it.
					UtilUI.startAtTheme(mActivity, new String[] { AppConfig.URL_PREFIX_THEME_DETAIL + params[1] + ".html", params[1], "" });
					return;
				} 
			} else if (key.equals("detailforapp")) {
				UtilUI.startAtTheme(mActivity, new String[] { urlReload });
				return;
			} else if (key.contains("commentDetail".toLowerCase())){
				urlReload = UtilStr.Local2H5SplitParams(urlReload, "_is_show_native_top_menu_share", "0", null, null);
				UtilUI.startActCheckState(mActivity , AtMyDailyComment.class, false ,"AtTheme", urlReload, "", "");
				return;
			}
		}
		if (urlReload.startsWith("http")) {
			// Inside AtTheme a new web screen is opened instead of replacing the theme page.
			if (!(mActivity instanceof AtTheme)) {
				if (mWebView != null) {
					mWebView.loadUrl(urlReload);
				} else {
					UtilUI.startActivity(mActivity, AtWebViewDefault.class, urlReload);
				}
			} else {
				UtilUI.startActivity(mActivity, AtWebViewDefault.class, urlReload);
			}
		}
	}

	/**
	 * 		处理，项目
	 * @param mWebView
	 * @param mActivity
	 * @param urlReload
	 * @param params
	 */
	private void dealWithJumpProject(WebView mWebView, Activity mActivity, String urlReload, String[] params) {
		if (params != null && params.length > 0) {
			String key = params[0];
			
			//预约咨询
			if (key.equals("reservation")) {
				// Branches are tested in order, so a key holding both "list" and "detail" takes
				// the list branch.
				String[] split2 = key.split("\\?");
				String[] splitUrlParams = split2.length > 1 ? splitUrlParams(split2[1]) : null;
				if (splitUrlParams != null && splitUrlParams.length > 0) {
					UtilUI.startActivity(mActivity, AtWebViewDefault.class, UtilStr.Local2H5SplitParams(AppConfig.URL_PREFIX_PROJECT_RESERVATION + splitUrlParams[0] + ".html", "_is_show_native_top_menu_share", "0", null, null), "", "");
				}
			} else if (key.contains("reservationsuccess")) {
				UtilUI.startActivity(mActivity, AtWebViewDefault.class, urlReload);
			} else if (key.contains("list")) {
				UtilUI.startActivity(mActivity, AtWebViewDefault.class, urlReload);
			} else if (key.contains("detail")) {
				// Example: key "detail?id=7" splits into "detail" and "id=7"; splitUrlParams
				// yields "7", so FullScreenWebView gets URL_PROJECT_DETAIL plus "7".
				String[] split2 = key.split("\\?");
				String[] tempStrings;
				tempStrings = split2.length > 1 ? splitUrlParams(split2[1]) : null;
				if (tempStrings != null && tempStrings.length > 0) {
					UtilUI.startActivity(mActivity, FullScreenWebView.class, AppConfig.URL_PROJECT_DETAIL + tempStrings[0]);					
				}
			}else if (key.contains("download")) {
				if (urlReload.contains("m.sampleapp")) {
					urlReload = urlReload.replace("m.sampleapp", "www.sampleapp");
				}
				// The target directory is the path of getExternalFilesDir(null) with a trailing
				// separator, taken as the parent of a child File.
				new RequestDownLoad(mActivity).execute(urlReload, new File(mActivity.getExternalFilesDir(null), "hi.txt").getParent()+File.separator);
			} else if (key.contains("sampletype")) {
				// Without a WebView these two branches do nothing.
				if (mWebView != null) {
					mWebView.loadUrl(urlReload);
				}
			}
			else {
				if (mWebView != null) {
					mWebView.loadUrl(urlReload);
				}
			}
		} else {
			if (mWebView != null) {
				mWebView.loadUrl(urlReload);
			} else
				UtilUI.startActivity(mActivity, AtWebViewDefault.class, urlReload);
		}
	}

	/**
	 * 处理，跳转到测试评估页面
	 */
	private void dealWithJumpAccess(Activity mActivity, WebView mWebView, String urlReload,
			String[] params) {
		if (params != null && params.length > 0) {
			// 获取 评估的Key
			String key = params[0];
			// Example: key "test.html?id=5" yields "5", opening URL_PREFIX_PROJECT_ACCESS plus
			// "5.html"; a key with no query opens nothing.
			if (key.contains("test")) {
				String[] split2 = key.split("\\?");
				String[] tempStrings = split2.length > 1 ? splitUrlParams(split2[1]) : null;
				if (tempStrings != null && tempStrings.length > 0) {
					UtilUI.startActivity(mActivity, AtWebViewDefault.class, AppConfig.URL_PREFIX_PROJECT_ACCESS + tempStrings[0] + ".html", "", "");
				}
			} else if (key.contains("list.html") && mWebView != null) {
				mWebView.loadUrl(urlReload);
			} else if (urlReload.contains("assess/") && mWebView != null) {
				mWebView.loadUrl(urlReload);
			} else {
				// Anything else under this key, including list pages when there is no WebView,
				// opens the evaluation screen with the URL; no params opens it with null.
				UtilUI.startEvaluate(mActivity, urlReload);
			}
		} else {
			UtilUI.startEvaluate(mActivity, null);
		}
	}

	/**
	 * 处理，问答页面
	 * @param mActivity
	 * @param mWebView
	 * @param urlReload
	 * @param params
	 */
	private void dealWithJumpQa(Activity mActivity, WebView mWebView, String urlReload, String[] params) {
		if (params != null && params.length > 0) {
			String key = params[0];
			LogUtil.d(TAG, "qa secondkey: " + key +",url:"+urlReload);
			if (key.equals("press")) {
				UtilUI.startActivity(mActivity, AtAsk.class);
			} else if (key.contains("press.html")) {
				// Needs at least two query values, e.g. "press.html?a=1&b=2" passes "1" and "2" to
				// AtAsk; with fewer, nothing opens.
				String[] splitUrlParams = splitUrlParams(key.split("\\?")[1]);
				if (splitUrlParams != null && splitUrlParams.length > 1) {
					UtilUI.startActCheckState(mActivity, AtAsk.class, false, "AtAsk", splitUrlParams[0], splitUrlParams[1], "");
				}
									
			} else if (key.equals("detail")) {
				if (params.length > 1 && params[1] != null) {
					UtilUI.startActivity(mActivity, AtQAComment.class, AppConfig.URL_PREFIX_QA_DETAIL + params[1] + ".html", "", "");
				}				
			} else if (key.contains("labelSearch".toLowerCase())) {
				String[] labelParts = key.split("\\?");
				if (labelParts.length > 1) {
					// The whole array of query values is passed to AtTagSubject.
					UtilUI.startActivity(mActivity, AtTagSubject.class, splitUrlParams(labelParts[1]));
				}
			}
			else if (key.contains("answerDetail".toLowerCase())) {
				if (params.length > 1 && params[1] != null) {
					UtilUI.startActivity(mActivity, AtQAComment.class, AppConfig.URL_PREFIX_QA_COMMENT_DETAIL + params[1] + ".html", "", "");
				}				
			}  
			else if (urlReload.contains("qa_question/") && mWebView != null) {
				mWebView.loadUrl(urlReload);
			}			
			else 
				UtilUI.startActivity(mActivity, AtHnbQa.class);						
		} else
			UtilUI.startActivity(mActivity, AtHnbQa.class);
	}

	private void dealWithJumpLogin(Activity mActivity) {
		// Any AtWebView instance, subclasses included, returns under the tag "AtWebView"; other
		// activities use their own simple name.
		String backTag = mActivity instanceof AtWebView ? "AtWebView" : mActivity.getClass()
				.getSimpleName();
		UtilUI.startAtLogin(mActivity, backTag);
	}

	/**
	 * True only when params is non-empty and its first entry contains key; null or empty params
	 * give false.
	 */
	public boolean isContainKey(String key, String[] params) {
		if (params != null && params.length > 0) {
			return params[0].contains(key) ? true : false;
		}
		return false;
	}

	/**
	 * Returns only the values, in order, dropping the names. Example: "a=1&b=&c" gives "1", "",
	 * ""; "t=a=b" gives "a" because the value is cut at the next "=".
	 */
	public String[] splitUrlParams(String params) {
		String[] tempStrings;
		boolean contains = params.contains("&");
		if (contains) {
			tempStrings = params.split("\\&");
			String[] temps = new String[tempStrings.length];
			for (int i = 0; i < tempStrings.length; i++) {
				String[] pair = tempStrings[i].split("=");
				temps[i] = pair.length > 1 ? pair[1] : "";
			}
			return temps;
		} else {
			tempStrings = params.split("=");
			return new String[] { tempStrings.length > 1 ? tempStrings[1] : "" };
		}
	}

	/**
	 * 处理H5中静态页面
	 * @param cxt
	 * @param webView
	 * @param urlReload url
	 * @return true is you can operate this page
	 *  	   false can't operate this page
	 */
	public boolean dealWithStaticPage(final Context cxt, final WebView webView, final String urlReload) {
		
		// Any stored value other than "0" makes this return false at once, leaving the page to the
		// caller; the default "0" lets the cache logic run.
		final boolean canOpt = !AgSP.getStringFromSP(BasicApplication.getContext(), "webview_use_cache", "0").equals("0");
		
		if (canOpt) {
			return false;
		}
		
		// Without a WebView or URL, or for pages outside the six listed substrings, false is
		// returned; matched pages return true even if nothing was loaded yet.
		if (webView != null && !TextUtils.isEmpty(urlReload)) {
			
			if(urlReload.contains("about/advantage") ||
					urlReload.contains("national.html") ||
					urlReload.contains("national/detail") ||
						urlReload.contains("project/type") ||
							urlReload.contains("estate.html") ||
								urlReload.contains("visa/index")){
				//读取本地html缓存
				File fileByFilename = UtilFile.getFileByFilename(cxt, UtilFile.getStringByMd5(urlReload));
				//如果存在就直接显示缓存
				if (fileByFilename != null) {
					// The URL is also the base URL, so relative links in the cached HTML resolve
					// against the page; an existing but empty file leaves localHtmlExist at its
					// previous value.
					String readFileToString = UtilFile.readFileToString(fileByFilename);
					if (!TextUtils.isEmpty(readFileToString)) {
						localHtmlExist = true;
						webView.loadDataWithBaseURL(urlReload, readFileToString, "text/html", "utf-8", urlReload);
					}
				} else { 
					// Writes an empty value under the URL's key, which is what the md5 request
					// parameter below sends.
					localHtmlExist = false;
					//木有本地缓存，保存到sp中
					AgSP.putStringToSP(cxt, UtilFile.getStringByMd5(urlReload), "");
				}
				
				// Only URLs with this fixed prefix are refreshed; other matched pages show the
				// cache or, without one, nothing.
				if(urlReload.startsWith("https://m.migrate.example")) {
					//更新
					//开始计时
					startTimes = System.currentTimeMillis();
					HttpRequest httpRequest = new HttpRequest(urlReload, new StringCallback() {
						
						@Override
						public void onSuccess(final String result) {
							// Example: with a cached page shown, a reply after 250 ms replaces it,
							// while one after 800 ms is only saved for next time; with no cached
							// page the reply is always shown.
							long currentTime = System.currentTimeMillis();
							
							if (!TextUtils.isEmpty(result)) {
								//保存到本地文件中
								UtilFile.saveHtmlToLocal(cxt, result, UtilFile.getStringByMd5(urlReload));
								
								//没有本地缓存，或者网络返回足够快时，显示网络页面
								if (!localHtmlExist || (currentTime - startTimes) < 300) {
									// Loading goes through webView.post, so it runs on the view's
									// own thread.
									webView.post(new Runnable() {
										
										@Override
										public void run() {
											webView.loadDataWithBaseURL(urlReload, result, "text/html", "utf-8", urlReload);
										}
									});
								}
								
								//解析当前图片的url 下载图片到本地
								final List<String> parseAllImageByJsoup = HtmlImageParser.parseAllImageByJsoup(result);
								
								// Images go into the app's external Pictures directory, created
								// here if missing.
								final File ppFile = cxt.getExternalFilesDir("Pictures");
								if (ppFile != null && !ppFile.exists()) {
									ppFile.mkdirs();
								}
								
								if (ppFile != null && ppFile.list().length > 0) {
									//本地有这个文件夹，看看是否存在这图片
									ppFile.listFiles( 
											new FilenameFilter() { 
											      @Override 
											      public boolean accept(File file, String name) { 
											          String suffix = HtmlImageParser.getImageSuffix(name);
											          return !suffix.isEmpty();
											      } 
											});
									
									for (int i = 0; i < parseAllImageByJsoup.size(); i++) {
										//parse image url
										final String string = parseAllImageByJsoup.get(i);
										// Every image is handed to HtmlImageParser.getInstance
										// with half the image count plus one, e.g. 6 for 10
										// images.
										HtmlImageParser parser = HtmlImageParser.getInstance(parseAllImageByJsoup.size()/2+1);
										parser.downImageAndSave(string, new ImageDownLoadCallBack() {
											
											@Override
											public void onDownLoadSuccess(String imgUrl, String filePath) {
												LogUtil.d(TAG, "file path : " + filePath);
												
											}
											
											@Override
											public void onDownLoadFailed() {
											}
										});
										
									}
								} else  {
									//没有本地缓存
									for(String string : parseAllImageByJsoup) {
										// With an empty or missing Pictures directory the same
										// per-image download runs here.
										HtmlImageParser parser = HtmlImageParser.getInstance(parseAllImageByJsoup.size()/2+1);
										parser.downImageAndSave(string, new ImageDownLoadCallBack() {
											
											@Override
											public void onDownLoadSuccess(String imgUrl, String filePath) {
												LogUtil.d(TAG, "file path that local no cache : " + filePath);
												
											}
											
											@Override
											public void onDownLoadFailed() {
											}
										});
									}
								}
								
								
							}
						}
						
						@Override
						public void onError(HttpException error, String msg) {
							
							// On failure the cached copy is shown again, and localHtmlExist is
							// reset; with no cache file the bundled neterror.html asset is loaded
							// instead.
							File fileByFilename = UtilFile.getFileByFilename(cxt, UtilFile.getStringByMd5(urlReload));
							if (fileByFilename != null) {
								String readFileToString = UtilFile.readFileToString(fileByFilename);
								
								if (!TextUtils.isEmpty(readFileToString)) {
									localHtmlExist = false;
									webView.loadDataWithBaseURL(urlReload, readFileToString, "text/html", "utf-8", urlReload);
								}
							} else { 
								webView.loadUrl("file:///android_asset/neterror.html");			
							}
						}
					});
					
					// The md5 value is whatever preferences hold under the URL's key, which is the
					// empty string written above when no cache file existed; parameters must be
					// added before start.
					httpRequest.addParam("is_local", "1");
					httpRequest.addParam("md5", AgSP.getStringFromSP(cxt, UtilFile.getStringByMd5(urlReload), ""));
					httpRequest.start();
				}
							
			}else{
				return false;				
			}
			
			return true;
		}
		
		return false;
	}

}
