// Stand-in for TUIKit chat's GroupInfo (IM UI kit, not served here): a group conversation's details.
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.util.List;

/**
 * Setters only store group details; unlike TUIKit's GroupInfo, this stub offers no getters to read
 * them back.
 */
public class GroupInfo extends ChatInfo {
    private String faceUrl;
    private String groupName;
    private String groupType;
    private int joinType;
    private int memberCount;
    private List memberDetails;
    private boolean messageReceiveOption;
    private String notice;
    private String owner;

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setMemberDetails(List memberDetails) {
        this.memberDetails = memberDetails;
    }

    public void setMessageReceiveOption(boolean messageReceiveOption) {
        this.messageReceiveOption = messageReceiveOption;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }
}
