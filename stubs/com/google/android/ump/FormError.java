/*
 * Stand-in for Google's User Messaging Platform SDK (not served): an error of the consent flow.
 */
package com.google.android.ump;

public final class FormError {
    public FormError(int errorCode, String message) {
    }
}
