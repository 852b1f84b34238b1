/*
 * Holds one price entry as strings (an amount, a unit and a description), plus two flag-and-text
 * pairs: one for an optional prefix and one for optional struck-through text. The constructor sets
 * every field in a single call.
 */
package com.albetix.migrate.model.project;

public class PriceItem {
    public String price;
    public String unit;
    public String describe;
    public boolean needPrefix;
    public String prefixString;
    public boolean needStrikethrough;
    public String needStrikethroughString;

    public PriceItem(String price, String unit, String describe, boolean needPrefix, String prefixString, boolean needStrikethrough, String needStrikethroughString) {
        this.price = price;
        this.unit = unit;
        this.describe = describe;
        this.needPrefix = needPrefix;
        this.prefixString = prefixString;
        this.needStrikethrough = needStrikethrough;
        this.needStrikethroughString = needStrikethroughString;
    }
}
