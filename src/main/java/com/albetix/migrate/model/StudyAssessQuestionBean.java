/*
 * Holds one question's title, options, column, maxselect and key, plus a list of selected integer
 * scores managed by add, has, remove and clear helpers. addValue accepts duplicates, and nothing
 * here checks maxselect.
 */
package com.albetix.migrate.model;

import android.widget.TextView;

import java.util.ArrayList;

public class StudyAssessQuestionBean {

    /**
     * Static, so checkBox and checkPosition are shared by every instance rather than belonging to
     * one question.
     */
    public static TextView checkBox = null;
    public static int checkPosition = -1;

    private String title;
    private ArrayList<String> options;
    /**
     * Starts empty, so the value helpers work before any setter runs; getValues returns this same
     * list.
     */
    private ArrayList<Integer> values = new ArrayList<>();
    private int column;
    private int maxselect;
    private String key ;


    public String getTitle() {
        return title;
    }

    public ArrayList<String> getOptions() {
        return options;
    }

    public int getColumn() {
        return column;
    }

    public int getMaxselect() {
        return maxselect;
    }

    public String getKey() {
        return key;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMaxselect(int maxselect) {
        this.maxselect = maxselect;
    }

    public void setOptions(ArrayList<String> options) {
        this.options = options;
    }


    public void addValue(int score){
        values.add(score);
    }
    /**
     * values.get(i) is unboxed to int, so == compares numbers here.
     */
    public boolean hasValue(int score){
        for(int i = 0; i < values.size(); i++){
            if(values.get(i) == score){
                return true;
            }
        }
        return false;
    }
    public int getValueSize(){
        return values.size();
    }

    public ArrayList<Integer> getValues() {
        return values;
    }

    /**
     * Removes every match by index, and i-- re-checks the slot the next element shifts into. For
     * example, [3,5,3] with score 3 becomes [5].
     */
    public void removeValue(int score){
        for(int i = 0; i < values.size(); i++){
            if(values.get(i) == score){
                values.remove(i);
                i--;
            }
        }
    }
    public void clearValue(){
        values.clear();
    }


}
