/*
 * Holds fourteen independent string properties with plain getters and setters and no logic. Three
 * of them, key, options and country_id, are declared among the methods rather than with the rest.
 * That placement changes nothing, since Java methods may use fields declared later in the class.
 * Every value, including the id and status fields, is text and null until set, so callers that
 * serialise or compare them must handle null.
 */
package com.albetix.migrate.model;

public class ReportDCEntity {
    private String url;
    private String f_national;
    private String f_expert;
    /**
     * pos is a string as well; a caller using it as an index must parse it and handle null or
     * non-numeric text.
     */
    private String pos;
    private String f_product;
    private String article_id;
    private String counselor_id;
    private String themeId;
    /**
     * status, login_status and access_status are three separate strings; nothing here keeps them
     * consistent with one another.
     */
    private String status;
    private String login_status;
    private String access_status;

    public String getKey() {
        return key;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    /**
     * key and options are plain strings with no format check; any structure that options holds is
     * left to the caller to interpret.
     */
    private String key;
    private String options;

    public void setKey(String key) {
        this.key = key;
    }

    public String getLogin_status() {
        return login_status;
    }

    public void setLogin_status(String login_status) {
        this.login_status = login_status;
    }

    public String getAccess_status() {
        return access_status;
    }

    public void setAccess_status(String access_status) {
        this.access_status = access_status;
    }

    public String getCounselor_id() {
        return counselor_id;
    }

    public void setCounselor_id(String counselor_id) {
        this.counselor_id = counselor_id;
    }

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    private String country_id;

    public String getUrl() {
        return url;
    }

    public String getF_expert() {
        return f_expert;
    }

    public String getF_national() {
        return f_national;
    }

    public String getF_product() {
        return f_product;
    }

    public String getPos() {
        return pos;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setF_expert(String f_expert) {
        this.f_expert = f_expert;
    }

    public void setF_national(String f_national) {
        this.f_national = f_national;
    }

    public void setF_product(String f_product) {
        this.f_product = f_product;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }
}
