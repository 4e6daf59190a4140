package com.landaria.DictionnaireMedical.ui;

import h5.d_2;

/**
 * Empty body, so the event is ignored. Used where a callback is required.
 */
public final class NoOpDismissCallback implements d_2 {
    @Override
    public final void a() {
    }
}
