/*
 * Holds a page of questions plus a total count, with each Question carrying a UserInfo author, an
 * AnswerInfo and mostly string fields. A Question's identity is its questionid alone: equals and
 * hashCode both use it, so two Question objects with the same id count as one in hash sets and in
 * list calls such as contains or remove, whatever their other fields hold. Every class here
 * implements Serializable, and a Question can only be serialized if the UserInfo and AnswerInfo it
 * refers to are serializable as well.
 */
package com.albetix.migrate.model.qa;

import com.albetix.migrate.model.theme.UserInfo;

import java.io.Serializable;
import java.util.List;

public class Qa implements Serializable{

    /**
     * Fixed codes 0, 1 and 2. As compile-time constants they are inlined into code that uses them,
     * so changing a value requires recompiling that code too.
     */
    public static final int JING_XUAN = 0;
    public static final int SHAI_XUAN = 1;
    public static final int SUBJECT = 2;
    private List<Question> questionList;
    /**
     * Nothing ties totleNum to questionList.size(), so it can hold an overall total while the list
     * holds only one page.
     */
    private int totleNum;

    /**
     * Stores the given list reference without copying it, so later changes to that list show
     * through getQuestionList.
     */
    public Qa(List<Question> questionList, int totleNum) {
        this.questionList = questionList;
        this.totleNum = totleNum;
    }

    public void setQuestionList(List<Question> questionList) {
        this.questionList = questionList;
    }

    public List<Question> getQuestionList() {
        return questionList;
    }

    public void setTotleNum(int totleNum) {
        this.totleNum = totleNum;
    }

    public int getTotleNum() {
        return totleNum;
    }

    /**
     * Strings hold the counts and flags (collect, ishot, view_num), so numeric or boolean use
     * needs parsing.
     */
    public static class Question implements Serializable{
        private AnswerInfo answerInfo;

        private String collect;
        private String description;
        private String imageurl;
        private String ishot;
        private String labels;
        private String questionid;
        private String time;
        private String type;
        private UserInfo userInfo;
        private String view_num;
        private String title;

        /**
         * The parameter order differs from the field order: title comes third, right after
         * collect. Positional calls must follow this signature, or the title and description will
         * swap.
         */
        public Question(AnswerInfo answerInfo, String collect, String title, String description, String imageurl, String ishot, String labels, String questionid, String time, String type, UserInfo userInfo, String view_num) {
            this.answerInfo = answerInfo;
            this.collect = collect;
            this.description = description;
            this.imageurl = imageurl;
            this.ishot = ishot;
            this.labels = labels;
            this.questionid = questionid;
            this.time = time;
            this.type = type;
            this.userInfo = userInfo;
            this.view_num = view_num;
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setAnswerInfo(AnswerInfo answerInfo) {
            this.answerInfo = answerInfo;
        }

        public AnswerInfo getAnswerInfo() {
            return answerInfo;
        }

        public void setCollect(String collect) {
            this.collect = collect;
        }

        public String getCollect() {
            return collect;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setIshot(String ishot) {
            this.ishot = ishot;
        }

        public String getIshot() {
            return ishot;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        public String getLabels() {
            return labels;
        }

        public void setQuestionid(String questionid) {
            this.questionid = questionid;
        }

        public String getQuestionid() {
            return questionid;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTime() {
            return time;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public void setView_num(String view_num) {
            this.view_num = view_num;
        }

        public String getView_num() {
            return view_num;
        }

        /**
         * Equality goes by questionid only, and both ids must be non-null. equals calls equals on
         * the argument's id, and hashCode calls hashCode on this object's id, so a null id throws
         * NullPointerException.
         */
        @Override
        public boolean equals(Object obj){
            if(obj == null){
                return false;
            }
            // instanceof also accepts subclasses of Question. For example, a Question with
            // questionid "42" equals any Question or subclass whose questionid is "42".
            if(obj instanceof Question){
                if(((Question) obj).questionid.equals(questionid)){
                    return true;
                }
            }
            return false;
        }

        /**
         * Derived from questionid alone, so that questions which are equal under equals land in
         * the same hash bucket.
         */
        @Override
        public int hashCode() {
            return questionid.hashCode();
        }
    }

    /**
     * AnswerInfo pairs a name with a uid string. It takes no part in Question equality.
     */
    public static class AnswerInfo implements Serializable{
        private String name;
        private String uid;

        public AnswerInfo(String name, String uid) {
            this.name = name;
            this.uid = uid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUid() {
            return uid;
        }
    }
}
