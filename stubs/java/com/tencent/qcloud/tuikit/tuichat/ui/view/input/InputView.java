// Stand-in for TUIKit chat's InputView (IM UI kit, not served here): a text box with a send button; the text goes to the send listener (ChatView).
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class InputView extends LinearLayout {
    private final EditText editText;
    private OnStartActivityListener startActivityListener;
    private OnSendListener sendListener;
    private String draft;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = editText.getText().toString().trim();
            if (!text.isEmpty() && sendListener != null) {
                sendListener.onSend(text);
                editText.setText("");
            }
        });
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSendListener(OnSendListener listener) {
        this.sendListener = listener;
    }

    public interface OnSendListener {
        void onSend(String text);
    }

    public void appendText(String text) {
        if (text != null) {
            editText.append(text);
        }
    }

    /** Keeps the current text as the draft. */
    public void setDraft() {
        draft = editText.getText().toString();
    }

    /**
     * The listener is stored but never called in this stub; TUIKit's InputView calls it when "@"
     * is typed in a group chat.
     */
    public void setStartActivityListener(OnStartActivityListener listener) {
        this.startActivityListener = listener;
    }

    /** Appends "@name " for each selected group member. */
    public void updateInputText(ArrayList<String> names, ArrayList<String> userIds) {
        if (names == null) {
            return;
        }
        // userIds are ignored in this stub, so only the names reach the text box and no member is
        // recorded as mentioned.
        for (String name : names) {
            editText.append("@" + name + " ");
        }
    }

    public interface OnStartActivityListener {
        void onStartGroupMemberSelectActivity();
    }
}
