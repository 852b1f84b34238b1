/*
 * Splits talk content into two lists inside DataBean, while the outer class carries only an int
 * state. Big entries implement MultiItemEntity for multi-type list adapters, and little entries
 * carry an int order number. Every nested bean is Serializable.
 */
package com.albetix.migrate.model.newhome;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class HomeTalk {

    public int state;

    public static class DataBean implements Serializable{
        public List<BigBean> big;
        public List<LittleBean> little;

        public static class BigBean implements MultiItemEntity, Serializable {

            public String greatMasterName;
            public String greatMasterDes;
            public String greatImage_url;
            public String greatMasterIcon;
            public String talkNum;
            public String talkTime;
            public String talk_link;
            public String title;
            public String f_id;
            public String f_order_time;


            /**
             * The only constructor sets talk_link, which getItemType reads; every other field
             * starts null.
             */
            public BigBean(String talk_link) {
                this.talk_link = talk_link;
            }

            // "more" marks the trailing "see more" entry
            @Override
            public int getItemType() {
                // The literal is the receiver of equals, so new BigBean("more") yields 2, and any
                // other link, including null, yields 0 without throwing.
                if ("more".equals(this.talk_link)) {
                    return 2;
                } else {
                    return 0;
                }
            }
        }

        public static class LittleBean implements Serializable {

            public String editorImage_url;
            public String title;
            public String author;
            public String link_url;
            /**
             * _order_num is an int, so it reads as 0 when never set.
             */
            public int _order_num;
            public String f_id;
            public String dateEnd;
        }
    }
}
