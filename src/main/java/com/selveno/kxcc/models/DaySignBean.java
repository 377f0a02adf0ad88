package com.selveno.kxcc.models;

/**
 * 分享任务的奖励：本次获得和当前余额
 */
public class DaySignBean {
    private int add_wzb;
    private int cur_wzb;

    public int getAdd_wzb() {
        return add_wzb;
    }

    public int getCur_wzb() {
        return cur_wzb;
    }
}
