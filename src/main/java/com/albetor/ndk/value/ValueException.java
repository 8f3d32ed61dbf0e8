/*
 * A checked exception that carries a message; its private constructor means only code inside this
 * class can create one.
 */
package com.albetor.ndk.value;

public final class ValueException extends Exception {
    private ValueException(final String message) {
        super(message);
    }

}
