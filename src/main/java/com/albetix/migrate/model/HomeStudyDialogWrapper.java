package com.albetix.migrate.model;

/**
 * Response envelope whose data field holds a HomeStudyDialogParentBean, which in turn holds the
 * dialog bean.
 */
public class HomeStudyDialogWrapper extends  BaseWrapper {
    private HomeStudyDialogParentBean data;

    public HomeStudyDialogParentBean getData() {
        return data;
    }

    public void setData(HomeStudyDialogParentBean data) {
        this.data = data;
    }
}
