/*
 * Holds the penalty details for an order cancellation as strings: money, score and grain amounts
 * plus a message. parse builds a new instance from JSON with Gson.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

public class CancelOrder {

    private String punishMoney;

    private String punishScore;

    private String punishGrain;

    private String msg;

    /**
     * Returns a fresh object of the runtime class and leaves the receiver unchanged, so callers
     * must use the return value. Gson throws JsonSyntaxException on malformed JSON.
     */
    public CancelOrder parse(String str) {
        return new Gson().fromJson(str, getClass());
    }

    public String getPunishMoney() {
        return punishMoney;
    }

    public void setPunishMoney(String punishMoney) {
        this.punishMoney = punishMoney;
    }

    public String getPunishScore() {
        return punishScore;
    }

    public void setPunishScore(String punishScore) {
        this.punishScore = punishScore;
    }

    public String getPunishGrain() {
        return punishGrain;
    }

    public void setPunishGrain(String punishGrain) {
        this.punishGrain = punishGrain;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
