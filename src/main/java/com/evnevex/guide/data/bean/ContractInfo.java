/*
 * Groups three lists of Customer for one order so each role can be shown apart. The fields have no
 * initializer or setter, so each list stays null unless reading fills it.
 */
package com.evnevex.guide.data.bean;

import com.evnevex.guide.data.entity.Customer;
import java.util.List;

/**
 * The contacts of an outbound-travel order: booking users, passengers and the travel agency's operators (claOps).
 */
public class ContractInfo {

    /**
     * Has no default value. A reply without this key leaves the getter returning null, so check
     * for null before iterating.
     */
    private List<Customer> users;
    private List<Customer> passengers;
    private List<Customer> claOps;

    public List<Customer> getUsers() {
        return users;
    }

    public List<Customer> getPassengers() {
        return passengers;
    }

    public List<Customer> getClaOps() {
        return claOps;
    }

}
