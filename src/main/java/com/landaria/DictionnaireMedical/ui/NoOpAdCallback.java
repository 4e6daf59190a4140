package com.landaria.DictionnaireMedical.ui;

import h5.c_2;

/**
 * Empty body, so a failed consent request is ignored.
 */
public final class NoOpAdCallback implements c_2 {
    @Override
    public final void a() {
    }
}
