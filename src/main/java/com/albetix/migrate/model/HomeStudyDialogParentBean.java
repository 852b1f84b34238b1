package com.albetix.migrate.model;

/**
 * Holds one HomeStudyDialogBean under the field recommendSchemePop and serves as
 * HomeStudyDialogWrapper's data.
 */
public class HomeStudyDialogParentBean {
    private HomeStudyDialogBean recommendSchemePop;

    public HomeStudyDialogBean getRecommendSchemePop() {
        return recommendSchemePop;
    }

    public void setRecommendSchemePop(HomeStudyDialogBean recommendSchemePop) {
        this.recommendSchemePop = recommendSchemePop;
    }
}
