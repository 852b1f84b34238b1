/*
 * Holds a busy flag for one clickable view: FastClick locks it before the listener runs, and only
 * restoreState unlocks it.
 */
package com.albetix.migrate.utils.click;

/**
 * 一次点击的处理状态。处理开始后锁住，处理完（成功、失败或校验不过）调用 restoreState 才能再次点击。
 */
public class ClickEvent {

    private boolean handling = false;

    boolean isHandling() {
        return handling;
    }

    void lock() {
        handling = true;
    }

    /**
     * 恢复可点击
     */
    public void restoreState() {
        handling = false;
    }
}
