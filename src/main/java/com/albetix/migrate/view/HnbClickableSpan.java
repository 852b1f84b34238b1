/*
 * ClickableSpan that hands its stored model to an OnButonClickListener when tapped. A null
 * listener makes the tap do nothing.
 */
package com.albetix.migrate.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.albetix.migrate.listener.OnButonClickListener;

/**
 * 可点击的文字，点击时把model回传给listener；文字着色、无下划线
 */
public class HnbClickableSpan<T> extends ClickableSpan {

    private int color;
    private T model;
    private OnButonClickListener listener;

    public HnbClickableSpan(int color, T model, OnButonClickListener listener) {
        this.color = color;
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener != null) {
            listener.onButtonClick(model);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Sets the paint without calling the default span behavior, so the text takes this fixed
        // color and has no underline.
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
