/*
 * Describes one selectable tag: a name, a value, optional desc, category and goal texts, and an
 * int position. Which optional fields get filled depends on the constructor chosen, and the rest
 * stay null, or 0 for position. Only goal and position can change after construction.
 */
package com.albetix.migrate.model;

@SuppressWarnings("DefaultFileTemplate")
public class ObjTag {

    private String name;
    private String value;
    private String desc;    // 描述
    private String category;    // 类别
    private String goal;    // 分组
    private int position;

    /**
     * 直观性适用于翻页后进行选中
     *
     * @param name  标签名
     * @param value 数据传输到服务端的值
     * @param pDesc 描述
     * @param pPos  位置
     */
    public ObjTag(String name, String value, String pDesc, int pPos) {
        this.name = name;
        this.value = value;
        desc = pDesc;
        position = pPos;
    }

    /**
     * Same as the four-argument form plus a goal; setGoal can fill goal later on instances built
     * by the other constructors.
     */
    public ObjTag(String name, String value, String pDesc, int pPos, String pGoalName) {
        this.name = name;
        this.value = value;
        desc = pDesc;
        goal = pGoalName;
        position = pPos;
    }

    /**
     * Leaves desc and goal null and position at 0.
     */
    public ObjTag(String name, String value, String category) {
        this.name = name;
        this.value = value;
        this.category = category;
    }

    /**
     * Takes category third and desc fourth, whereas in the int constructors desc is the third
     * argument; passing them in the wrong order silently swaps their meanings.
     */
    public ObjTag(String pTagName, String pTagValue, String pCategory, String pDesc) {
        name = pTagName;
        value = pTagValue;
        category = pCategory;
        desc = pDesc;
    }

    public String getGoal() {
        return goal;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public String getTagName() {
        return name;
    }

    public String getTagValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Only the three- and four-string constructors set category, and there is no setter, so instances
     * built any other way return null.
     */
    public String getTagCate() {
        return category;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int pPosition) {
        position = pPosition;
    }

    /**
     * Prints name, value and category only; desc, goal and position are left out, so two tags that
     * differ only in those fields print the same.
     */
    @Override
    public String toString() {
        return "ObjTag{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", cate='" + category + '\'' +
                '}';
    }

}
