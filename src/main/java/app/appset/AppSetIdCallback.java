package app.appset;

import android.os.IInterface;

/**
 * The callback through which the app set service answers; AppSetIdCallbackStub reads its
 * transactions.
 */
public interface AppSetIdCallback extends IInterface {
}
