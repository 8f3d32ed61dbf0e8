/*
 * Holds the two contact lists of a carpool sub-order as Customer entities, read through getters; a
 * getter returns null when its list was never filled.
 */
package com.evnevex.guide.data.bean;

import com.evnevex.guide.data.entity.Customer;
import java.util.List;

/**
 * The contacts of a carpool sub-order: booking users and passengers.
 */
public class CarpoolSubContractInfo {

    private List<Customer> users;
    private List<Customer> passengers;

    public List<Customer> getUsers() {
        return users;
    }

    public List<Customer> getPassengers() {
        return passengers;
    }

}
