/*
 * Read-only holder for a list of strings; list stays null when never set.
 */
package com.selveno.kxcc.models;

import java.util.List;

/**
 * 跑马灯列表
 */
public class PMDBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
