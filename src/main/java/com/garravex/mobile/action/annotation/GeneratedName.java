/*
 * Holds the package, class and method names that identify the mapping classes, and joins package
 * and class into fully qualified names.
 */
package com.garravex.mobile.action.annotation;

public final class GeneratedName {

    public static String PACKAGE_ACTION = "com.garravex.mobile.action.auto";
    public static String CLASS_MAPPING_PAGE = "CCLXMapping$$Page";
    public static String CLASS_MAPPING_FUNCTION = "CCLXMapping$$Function";

    public static String VOID_MAPPING_MAP = "getMappingMap";

    public static String getPageFullClassName() {
        // Gives "com.garravex.mobile.action.auto.CCLXMapping$$Page".
        return String.format("%1$s.%2$s", PACKAGE_ACTION, CLASS_MAPPING_PAGE);
    }

    /**
     * Function-table counterpart of the method above, joined the same way with a dot.
     */
    public static String getFunctionClassName() {
        return String.format("%1$s.%2$s", PACKAGE_ACTION, CLASS_MAPPING_FUNCTION);
    }

}
