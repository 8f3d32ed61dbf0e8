package app.config;

/**
 * What a guide books a date for; the code is the server's "bookingType".
 */
public enum ReserveType {
    /**
     * 考试
     */
    EXAM(1),
    /**
     * 验车
     */
    CAR_REVIEW(2);

    private final int code;

    ReserveType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * The type with this code, or null for an unknown code.
     */
    public static ReserveType fromCode(int code) {
        for (ReserveType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
