/*
 * Holds one progress record for a project: ids, text, a url, and a nested message with the
 * project's steps. Each step has an int number no, a name and a status string, so steps can be
 * sorted by no without parsing.
 */
package com.albetix.migrate.model.tribe;

import java.util.List;

public class ProjectProgressInfo {

    public static class DataEntity {

        public String id;
        public String wenan;
        public String type;
        public String murl;
        public String uid;
        public MsgEntity msg;

        public static class MsgEntity {

            public String pid;
            public String transactId;
            public String project_name;
            public String signUserId;
            public List<UserStepEntity> userStep;

            public static class UserStepEntity {

                public int no;
                public String name;
                public String status;
            }
        }
    }
}
