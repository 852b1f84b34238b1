/*
 * Callback for a list item click, passing the item and one of the int type codes declared here, 0
 * to 9.
 */
package com.albetix.migrate.listener;

public interface OnRecyclerItemListener {
    int THEME = 0;
    int AUTHOR = 1;
    int HISTORY = 2;
    int CLEAN_FLAG = 3;
    int DELETE_THIS = 4;
    int THEME_TRIBE = 5;
    int DISMISS = 6;
    int EXPERT = 7;
    int ANSWER = 8;
    int EXPERT_MORE = 9;

    /**
     * 点击列表中的条目
     * @param o
     * @param type
     */
    void onItemClickListener(Object o, int type);
}
