/*
 * Handles the server reply to deleting a comment on the theme page; failures are ignored.
 */
package com.albetix.migrate.activity.theme

import com.albetix.migrate.http.HttpException
import com.albetix.migrate.http.callback.JSONObjectCallback

import org.json.JSONObject

class AtThemeCommentDeleteCallback(private val theme: AtTheme,private val adapterPosition: Int) : JSONObjectCallback(){
    override fun onSuccess(result: JSONObject?) {
        // adapterPosition includes header views, so the header count is subtracted to get the data
        // index; with no adapter the offset is 0.
        theme.mAdapter?.remove(adapterPosition - (theme.mAdapter?.headerLayoutCount?:0))
        theme.updateCommentNum(-1)
    }

    override fun onError(exception: HttpException?, result: JSONObject?) {

    }
}
