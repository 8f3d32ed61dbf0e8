/*
 * Has no fields, so parse only checks that the JSON is well formed. It returns an empty instance,
 * null for empty input, or throws JsonSyntaxException.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

/**
 * The answer to a registration with mobile number and password (no caller reads its fields yet).
 */
public class RegisterWithoutBean {


    /**
     * Returns a new instance read from the JSON; this one is only used for its class.
     */
    public RegisterWithoutBean parse(String json) {
        return new Gson().fromJson(json, getClass());
    }
}
