package com.cyvera.task.bean;

/**
 * One entry of the task list ("task" config). way picks what a click does; sp is the preference key
 * of the task's last reward time and time its cooldown in seconds (0 = none).
 */
public class TaskBean {
    private String name;
    private int amount;
    private String desc;
    private String action;
    private String way;
    private String sp;
    private int time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public String getSp() {
        return sp;
    }

    public int getTime() {
        return time;
    }
}
