/*
 * Holds a single home_url string, null until its setter runs.
 */
package com.albetix.migrate.model;

public class ResponseMallUrl {

    private String home_url;

    public String getHome_url() {
        return home_url;
    }

    public void setHome_url(String home_url) {
        this.home_url = home_url;
    }
}
