package com.landaria.DictionnaireMedical.ui;

import h5.f_2;
import h5.g_2;

/**
 * Empty body, so the error passed in is dropped without any report.
 */
public final class NoOpConsentCallback implements g_2 {
    @Override
    public final void a(f_2 error) {
    }
}
