// Stand-in for TUIKit chat's ChatInfo (IM UI kit, not served here): the conversation a chat screen shows.
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.io.Serializable;
import java.util.List;

public class ChatInfo implements Serializable {
    private String id;
    private String chatName;
    private int type;
    private DraftInfo draft;
    private boolean topChat;
    private TUIMessageBean locateMessage;
    private List atInfoList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Draft, top flag, located message and @-list have only setters here, unlike TUIKit's
     * ChatInfo, which can also read them back.
     */
    public void setDraft(DraftInfo draft) {
        this.draft = draft;
    }

    public void setTopChat(boolean topChat) {
        this.topChat = topChat;
    }

    public void setLocateMessage(TUIMessageBean locateMessage) {
        this.locateMessage = locateMessage;
    }

    public void setAtInfoList(List atInfoList) {
        this.atInfoList = atInfoList;
    }
}
