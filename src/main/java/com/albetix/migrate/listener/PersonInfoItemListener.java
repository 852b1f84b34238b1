package com.albetix.migrate.listener;

/**
 * @ClassName: PersonInfoItemListener
 * @Description: 个人资料修改的监听器
 */
public interface PersonInfoItemListener {

    /**
     * 个人资料修改成功回调
     * @param type
     */
    void modifySuccessful(String info, int type);

    /**
     * 个人资料修改失败回调
     * @param type
     */
    void modifyFailed(String info, int type);
}
