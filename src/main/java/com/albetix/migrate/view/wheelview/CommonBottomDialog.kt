/*
 * Shows a wheel picker in a full-width popup and passes the chosen text to a listener. Init
 * inflates the given layout, which must contain R.id.wheelView and R.id.tv_sure. It also wires the
 * confirm view to onClick and sets the window options. Callers fill the wheel through setData, and
 * onClick reports the wheel's selected text for the confirm view before dismissing.
 */
package com.albetix.migrate.view.wheelview

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.albetix.migrate.R
import com.albetix.migrate.listener.OnButonClickListener
import com.albetix.migrate.utils.UtilUI

import java.util.ArrayList

class CommonBottomDialog(mContext: Context, layout: Int, listener: OnButonClickListener) : PopupWindow(), View.OnClickListener {
    lateinit var wheelView: WheelView
    lateinit var mListener: OnButonClickListener
    lateinit var context: Context
    lateinit var view: View

    init {
        val inflater = LayoutInflater.from(mContext)
        view = inflater.inflate(layout, null)
        wheelView = view.findViewById<View>(R.id.wheelView) as WheelView
        this.context = mContext
        mListener = listener
        this.isOutsideTouchable = true
        val tvSure = view?.findViewById<TextView>(R.id.tv_sure) as TextView

        tvSure.setOnClickListener(this)
        this.setOnDismissListener {
            // The context is cast to Activity only here, so a non-Activity context fails when the
            // popup is dismissed.
            UtilUI.restoreWindowBackground(this.context as Activity)
        }
        wheelView.setOnSelectListener(object : WheelView.OnSelectListener {
            // Both callbacks are empty; the selection is read only on confirm.
            override fun selecting(id: Int, text: String) {}
            override fun endSelect(id: Int, text: String) {}
        })
        this.contentView = view
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.isFocusable = true
        this.setBackgroundDrawable(ColorDrawable(Color.parseColor("#F6F6F6")))
        this.animationStyle = R.style.pop_anim
    }

    fun setData(data: ArrayList<String>){
        wheelView.data = data
        // Each call replaces the list and moves the selection back to the first item.
        wheelView.setDefault(0)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_sure) mListener.onButtonClick(wheelView.selectedText)
        if (this.isShowing) this.dismiss()
    }
}
