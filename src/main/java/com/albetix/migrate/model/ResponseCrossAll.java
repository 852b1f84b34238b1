/*
 * Plain data holder for one record: seventeen string fields and one list of integers, each reached
 * only through a matching getter and setter. No method computes, validates or defaults anything,
 * so every field reads null until its setter runs. Nothing keeps related fields consistent with
 * one another. Accessor names copy the underscored field names, so renaming a field means renaming
 * both of its accessors and every caller.
 */
package com.albetix.migrate.model;

import java.util.List;

public class ResponseCrossAll {
    private String id;
    private String name;
    /**
     * fee_service is a string, not a number, so callers must parse it before any arithmetic. Its
     * _symbol and _unit companions are stored separately, and nothing in this class combines them
     * with it.
     */
    private String fee_service;
    private String fee_service_symbol;
    private String fee_service_unit;
    /**
     * The discount fields mirror the three fee_service fields one for one, and setting one of them
     * never touches the others.
     */
    private String fee_service_discount;
    private String fee_service_discount_symbol;
    private String fee_service_discount_unit;
    /**
     * cycle and cycle_unit are set independently, so a caller combining them must handle either
     * one being null.
     */
    private String cycle;
    private String cycle_unit;
    private String category_id;
    private String category_text;
    /**
     * The parent_category pair has the same id/text shape as the category pair, with no link
     * enforced between the two levels.
     */
    private String parent_category_id;
    private String parent_category_text;
    /**
     * Stored as a string, so any numeric use needs parsing first.
     */
    private String handle_process_count;
    private String cover_pc;
    private String link_m;
    /**
     * Unlike the other fields, fees holds Integer values; the list reads null until setFees runs.
     */
    private List<Integer> fees;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFee_service() {
        return fee_service;
    }

    public void setFee_service(String fee_service) {
        this.fee_service = fee_service;
    }

    public String getFee_service_symbol() {
        return fee_service_symbol;
    }

    public void setFee_service_symbol(String fee_service_symbol) {
        this.fee_service_symbol = fee_service_symbol;
    }

    public String getFee_service_unit() {
        return fee_service_unit;
    }

    public void setFee_service_unit(String fee_service_unit) {
        this.fee_service_unit = fee_service_unit;
    }

    public String getFee_service_discount() {
        return fee_service_discount;
    }

    public void setFee_service_discount(String fee_service_discount) {
        this.fee_service_discount = fee_service_discount;
    }

    public String getFee_service_discount_symbol() {
        return fee_service_discount_symbol;
    }

    public void setFee_service_discount_symbol(String fee_service_discount_symbol) {
        this.fee_service_discount_symbol = fee_service_discount_symbol;
    }

    public String getFee_service_discount_unit() {
        return fee_service_discount_unit;
    }

    public void setFee_service_discount_unit(String fee_service_discount_unit) {
        this.fee_service_discount_unit = fee_service_discount_unit;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getCycle_unit() {
        return cycle_unit;
    }

    public void setCycle_unit(String cycle_unit) {
        this.cycle_unit = cycle_unit;
    }

    public String getHandle_process_count() {
        return handle_process_count;
    }

    public void setHandle_process_count(String handle_process_count) {
        this.handle_process_count = handle_process_count;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_text() {
        return category_text;
    }

    public void setCategory_text(String category_text) {
        this.category_text = category_text;
    }

    public String getParent_category_id() {
        return parent_category_id;
    }

    public void setParent_category_id(String parent_category_id) {
        this.parent_category_id = parent_category_id;
    }

    public String getParent_category_text() {
        return parent_category_text;
    }

    public void setParent_category_text(String parent_category_text) {
        this.parent_category_text = parent_category_text;
    }

    public String getCover_pc() {
        return cover_pc;
    }

    public void setCover_pc(String cover_pc) {
        this.cover_pc = cover_pc;
    }

    public String getLink_m() {
        return link_m;
    }

    public void setLink_m(String link_m) {
        this.link_m = link_m;
    }

    public List<Integer> getFees() {
        return fees;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list, or to the
     * one getFees returns, show up in this object.
     */
    public void setFees(List<Integer> fees) {
        this.fees = fees;
    }
}
