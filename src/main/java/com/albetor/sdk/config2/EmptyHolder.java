/*
 * Declares an empty package-private final class with no members.
 */
package com.albetor.sdk.config2;

final class EmptyHolder {
}
