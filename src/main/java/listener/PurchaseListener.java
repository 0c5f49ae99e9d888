package listener;

/** Result of a purchase attempt: a message and whether the app is now purchased. */
public interface PurchaseListener {
    void onPremiumStateChanged(String message, boolean purchased);
}
