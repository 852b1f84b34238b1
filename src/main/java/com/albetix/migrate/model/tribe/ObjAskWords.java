/*
 * Holds an error code, a state and a list of entries, each pairing a question id with its title.
 */
package com.albetix.migrate.model.tribe;

import java.util.List;

public class ObjAskWords {

    public int errorCode;
    public int state;
    public List<DataEntity> data;

    public static class DataEntity {

        public String questionid;
        public String title;

    }
}
