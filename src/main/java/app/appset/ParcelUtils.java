package app.appset;

/**
 * Layout of the parcels exchanged with the app set service.
 */
public final class ParcelUtils {
    /**
     * Version of the parcel layout this side writes and reads.
     */
    public static final int version = 1;

    private ParcelUtils() {
    }
}
