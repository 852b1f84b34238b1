/*
 * Holds one toolbox entry as a mutable bean: a category number, a click-handling type, a name, an
 * image stored as an int, a target URL and a message count. The accessors store and return values
 * with no checks.
 */
package com.albetix.migrate.model;

/**
 * 工具箱实体类
 *
 */
public class ToolsEntity {
    
    /**
     * The nine TYPE_ constants are the distinct values 0 through 8. setToolsType accepts any int,
     * so nothing limits toolsType to this set.
     */
    public static final int TYPE_ASSESSMENT = 0x00;
    public static final int TYPE_EVALUATION = 0x01;
    public static final int TYPE_CONVERT = 0x02;
    public static final int TYPE_COUPON = 0x03;
    public static final int TYPE_COLLECTION = 0x04;
    public static final int TYPE_COMPARE = 0x05;
    public static final int TYPE_MALL = 0x06;
    public static final int TYPE_FEEDBACK = 0x07;
    public static final int TYPE_IM = 0x08;//IM
    //消息数量
    private int messageCount;
    //工具箱id
    private int toolsType;
    //type区分点击item跳转界面
    private int type = 2;
    //name名称
    private String toolName;
    //图片
    private int toolImg;
    //跳转地址
    private String toolUrl;

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public int getToolsType() {
        return toolsType;
    }

    public void setToolsType(int toolsType) {
        this.toolsType = toolsType;
    }

    /**
     * Returns 2 for a new entry until setType is called, because the field starts at 2.
     * messageCount, by contrast, starts at 0.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getToolName() {
        return toolName;
    }

    public void setToolName(String toolName) {
        this.toolName = toolName;
    }

    public int getToolImg() {
        return toolImg;
    }

    public void setToolImg(int toolImg) {
        this.toolImg = toolImg;
    }

    public String getToolUrl() {
        return toolUrl;
    }

    public void setToolUrl(String toolUrl) {
        this.toolUrl = toolUrl;
    }
}
