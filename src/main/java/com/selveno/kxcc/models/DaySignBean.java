package com.selveno.kxcc.models;

/**
 * 分享任务的奖励：本次获得和当前余额，字段同WZBBean
 */
public class DaySignBean extends WZBBean {
}
