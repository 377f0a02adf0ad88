/*
 * Both counts stay 0 when never set, since there are no setters or constructor.
 */
package com.selveno.kxcc.models;

/**
 * 领取开心币的结果：本次获得和当前余额
 */
public class WZBBean {
    private int add_wzb;
    private int cur_wzb;

    public int getAdd_wzb() {
        return add_wzb;
    }

    public int getCur_wzb() {
        return cur_wzb;
    }
}
