package com.landaria.DictionnaireMedical.ui;

import h5.c_2;

/**
 * Empty body, so the event is ignored. Used where a callback is required.
 */
public final class NoOpInitCallback implements c_2 {
    @Override
    public final void a() {
    }
}
