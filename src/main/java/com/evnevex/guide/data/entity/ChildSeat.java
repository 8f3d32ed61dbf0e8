/*
 * Pairs a child seat count, kept as text, with a SeatType enum for the age band. The type can be
 * set directly, or from a code string "1" to "4" through the overloaded setter.
 */
package com.evnevex.guide.data.entity;

public class ChildSeat {

    private String seatSum;

    private SeatType seatType;

    public String getSeatSum() {
        return seatSum;
    }

    public void setSeatSum(String seatSum) {
        this.seatSum = seatSum;
    }

    public SeatType getSeatType() {
        return seatType;
    }

    public void setSeatType(SeatType seatType) {
        this.seatType = seatType;
    }

    /**
     * A null code throws NullPointerException from the switch. Codes outside "1" to "4" leave
     * seatType as it was, so for example "3" gives CHILDREN while "5" keeps the old value or null.
     */
    public void setSeatType(String seatTypeCode) {
        switch (seatTypeCode) {
            case "1":
                this.seatType = SeatType.INFANTS;
                break;
            case "2":
                this.seatType = SeatType.TODDLERS;
                break;
            case "3":
                this.seatType = SeatType.CHILDREN;
                break;
            case "4":
                this.seatType = SeatType.CHILD;
                break;
        }
    }

    /**
     * Each constant carries a numeric code matching the string codes above and a display label
     * giving its age range.
     */
    public enum SeatType {

        INFANTS(1, "婴儿 (0-1岁)"),
        TODDLERS(2, "幼儿 (1-4岁)"),
        CHILDREN(3, "学童 (4-7岁)"),
        CHILD(4, "儿童 (7-12岁)");

        private int code;
        private String name;

        SeatType(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        /**
         * Enum constants are shared singletons, so setCode or setName changes the value for every
         * user of that constant in the process.
         */
        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
