/*
 * The outer class only scopes the nested Question type and holds no data itself.
 */
package com.albetix.migrate.model.search;

/**
 * 问答搜索结果。
 */
public class QaSeach {

    /**
     * 搜到的一个问题
     */
    public static class Question {

        /**
         * The question id is text.
         */
        private String questionid;

        public String getQuestionid() {
            return questionid;
        }
    }
}
