/*
 * Opens ChatActivity for a one-to-one (C2C) conversation with the given account, passing the chat
 * type and the account id as extras.
 */
package com.albetix.migrate.wyim;

import android.content.Context;
import android.content.Intent;

import com.albetix.migrate.activity.chat.ChatActivity;
import com.tencent.imsdk.v2.V2TIMConversation;

/**
 * 会话入口：和专家的单聊走应用内的聊天页
 */
public class SessionHelper {

    /**
     * 打开和 account 的单聊
     *
     * @param isExpert 对方是否专家(专家列表、首页专家卡片进入时为true)
     */
    public static void startP2PSession(Context context, String account, boolean isExpert) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatType", V2TIMConversation.V2TIM_C2C);
        intent.putExtra("chatId", account);
        // NEW_TASK lets this start from a context that is not an Activity, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
