/*
 * Every field has a getter and a setter. An unset envelope reads status 0, with null message and
 * data, until the parser or the setters fill it.
 */
package com.evnevex.guide.data.entity;

/**
 * The envelope of every API response: {"status":200,"message":..,"data":..}; data is kept as the
 * JSON text of the "data" field, for the request's own parser.
 */
public class RequestResult {

    private int status;
    private String message;
    private String data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
