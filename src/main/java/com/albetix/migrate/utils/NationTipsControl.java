/*
 * Stores and reads nation tags and a status value in shared preferences through AgSP. Tag lists
 * are joined into comma-separated name and id strings for saving. The status is mapped between its
 * stored value, its position in AppConfig.imState and a localized label from
 * array_imigrate_status.
 */
package com.albetix.migrate.utils;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.model.ObjTag;

import java.util.List;

public class NationTipsControl {
    public static void saveNationTipsName(String parseNationTipsName) {
        // Same key as getNationTipsNameFromCache; the id pair below shares its own key, so saves
        // and reads must keep the exact strings.
        AgSP.putStringToSP(BasicApplication.getContext(), "tagPrefKeyImNationCN", parseNationTipsName);
    }

    public static void saveNationTipsId(String parseNationTipsId) {
        AgSP.putStringToSP(BasicApplication.getContext(), " key_user_nation", parseNationTipsId);
    }

    public static String getNationTipsNameFromCache() {
        return AgSP.getStringFromSP(BasicApplication.getContext(), "tagPrefKeyImNationCN", "");
    }

    public static String getNationTipsIdFromCache() {
        return AgSP.getStringFromSP(BasicApplication.getContext(), " key_user_nation", "");
    }


    public static String parseNationTipsName(List<ObjTag> tagList) {
        if (tagList == null)
            return "";
        StringBuffer sb = new StringBuffer();
        // Commas go between items only: tag values 3 and 7 give "3,7", one tag gives no comma, an
        // empty list gives "".
        for (int i = 0; i < tagList.size(); i++) {
            if (i != 0)
                sb.append(",");
            // Each name passes through UtilStr.replaceAllBlankSpace before joining.
            sb.append(UtilStr.replaceAllBlankSpace(tagList.get(i).getTagName()));
        }
        return sb.toString();
    }

    public static String parseNationTipsId(List<ObjTag> tagList) {
        if (tagList == null)
            return "";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < tagList.size(); i++) {
            if (i != 0)
                sb.append(",");
            sb.append(tagList.get(i).getTagValue());
        }
        return sb.toString();
    }


    public static void saveYimingState(String tag) {


    }

    public static int getYimingStateIndexFromCache() {
        String jsonStr = getYimingStateValueFromCache();
        // Defaults to 0 when nothing matches; with duplicate entries the last match wins because
        // the loop does not break.
        int index = 0;
        for (int i = 0; i < AppConfig.imState.length; i++) {
            if (AppConfig.imState[i].equals(jsonStr)) {
                index = i;
            }
        }
        return index;
    }


    public static String getYimingStateValue(int index) {
        // index must be within AppConfig.imState, or an ArrayIndexOutOfBoundsException is thrown.
        return AppConfig.imState[index];
    }

    public static String getYimingStateValueFromCache() {
        return AgSP.getStringFromSP(BasicApplication.getContext(), " key_user_status", "");
    }


    public static String getYimingStateNameFromCache() {
        String[] array = BasicApplication.getContext().getResources().getStringArray(R.array.array_imigrate_status);
        String jsonStr = getYimingStateValueFromCache();
        for (int i = 0; i < AppConfig.imState.length; i++) {
            // The label at the same index as the matching imState entry is returned; "" if the
            // resource array is shorter.
            if (jsonStr.equals(AppConfig.imState[i])) {
                return i < array.length ? array[i] : "";
            }
        }
        // An unmatched value falls back to the first label, or "" when the array is empty.
        return array.length > 0 ? array[0] : "";
    }
}
