/*
 * Turns an incoming deep link into a pending jump stored in shared preferences, and never shows
 * any screen of its own. onCreate reads the LinkedME LinkProperties extra and takes its "type"
 * control parameter. handleJump then writes a flag and a "value@type" string. The activity
 * finishes on every path, whether or not anything was recorded.
 */
package com.albetix.migrate.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.LogUtil;
import com.microquation.linkedme.android.util.LinkProperties;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

public class MiddleActivity extends AppCompatActivity {
	/**
	 * These are the allowed values of the "type" control parameter. The switch in handleJump can
	 * use them as case labels because interface fields are compile-time constants.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	public @interface LinkMeType {
		String USERINFO = "userInfo";
		String WIKI = "wiki";
		String FLASH = "flash";
		String THEME = "theme";
		String DEFAULT = "default";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// Get deep linked params
		if (getIntent() != null) {
			// The extra is absent when the activity is started without a deep link; then nothing
			// is recorded.
			LinkProperties linkProperties = getIntent().getParcelableExtra("lmLinkProperties");
			if (linkProperties != null) {
				LogUtil.d("LinkedME-Demo", "control params " + linkProperties.getControlParams());
				HashMap<String, String> controlParams = linkProperties.getControlParams();
				String type = controlParams.get("type");
				// A link without a "type" key records nothing, but the activity still finishes
				// below.
				if (type != null) {
					handleJump(controlParams, type);
				}
			}
		}
		// Reached on every path, so this activity only ever passes briefly through the stack.
		finish();
	}

	// 根据linkMe传过来的类型记录待跳转的页面
	public void handleJump(HashMap<String, String> controlParams, String type) {
		// A null map or empty type returns before the switch, which also keeps a null string out
		// of the switch.
		if (controlParams == null || TextUtils.isEmpty(type)) {
			return;
		}
		// userInfo, flash and theme read the "id" key; wiki and default read "url". For example,
		// type "wiki" with url "abc" stores "abc@wiki". A missing key is concatenated as "null",
		// giving "null@theme". An unknown type falls through every case and writes nothing.
		switch (type) {
			case LinkMeType.USERINFO:
				String userId = controlParams.get("id");
				// Both keys are overwritten on each link, so only the most recent jump is kept.
				AgSP.putBooleanToSP("linkedme_jump", true);
				AgSP.putStringToSP("linkedme_theme_id", userId + "@" + type);
				break;
			case LinkMeType.WIKI:
				String wikiId = controlParams.get("url");
				AgSP.putBooleanToSP("linkedme_jump", true);
				AgSP.putStringToSP("linkedme_theme_id", wikiId + "@" + type);
				break;
			case LinkMeType.FLASH:
				String flashId = controlParams.get("id");
				AgSP.putBooleanToSP("linkedme_jump", true);
				AgSP.putStringToSP("linkedme_theme_id", flashId + "@" + type);
				break;
			case LinkMeType.THEME:
				String themeId = controlParams.get("id");
				AgSP.putBooleanToSP("linkedme_jump", true);
				AgSP.putStringToSP("linkedme_theme_id", themeId + "@" + type);
				break;
			case LinkMeType.DEFAULT:
				String url = controlParams.get("url");
				AgSP.putBooleanToSP("linkedme_jump", true);
				AgSP.putStringToSP("linkedme_theme_id", url + "@" + type);
				break;
		}
	}
}
