/*
 * Holds a list of notices whose entries implement MultiItemEntity from the
 * BaseRecyclerViewAdapterHelper library, so a multi-type adapter can choose a layout per entry
 * from getItemType.
 */
package com.albetix.migrate.model.tribe;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class NoticeInfo {


    public static class DataBean {

        public List<ListBean> list;

        public static class ListBean implements MultiItemEntity{

            public int f_is_read;

            // an f_is_read of 666 selects item type 1, anything else type 0
            @Override
            public int getItemType() {
                return f_is_read == 666 ? 1:0;
            }

            /**
             * This is the only constructor, so f_is_read must always be supplied. Passing 666
             * yields a type-1 row, and every other field starts as null or 0.
             */
            public ListBean(int f_is_read) {
                this.f_is_read = f_is_read;
            }

            public String f_title;
            public String f_type;
            public String f_jump_url;
            /**
             * f_floor is an int, while total is a string.
             */
            public int f_floor;
            public String total;
            public String f_content;
            public String f_create_time;
            public List<UsersBean> users;

            public static class UsersBean {

                public String head_url;
                public String name;

            }
        }
    }
}
