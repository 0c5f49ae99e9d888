/*
 * Lists the states of the billing connection, the product queries, the purchase flow and the check
 * for owned purchases. Each constant holds a fixed message, which getMessage returns. The billing
 * queries record their outcome with BillingManager.setBillingState. The purchase callback also
 * reuses the cancel state's message as text for the purchase listener.
 */
package com.belberen.billing.enums;

/** States of the billing connection, product queries and purchase flow; each carries a readable message. */
public enum BillingState {
    NONE("Billing has not started"),
    CONNECTION_ESTABLISHING("Connecting to the billing service"),
    CONNECTION_ESTABLISHED("Connected to the billing service"),
    CONNECTION_ALREADY_ESTABLISHING("Already connected to the billing service"),
    CONNECTION_FAILED("Could not connect to the billing service"),
    CONNECTION_DISCONNECTED("The billing service is disconnected"),
    EMPTY_PRODUCT_ID_LIST("No product ids were given"),
    NO_INTERNET_CONNECTION("No internet connection"),
    ACTIVITY_REFERENCE_NOT_FOUND("No activity to start the purchase from"),
    /**
     * The product queries set FETCHING before calling Play. A non-OK response then gives
     * FETCHING_FAILED, and an OK response with no details gives NOT_EXIST.
     */
    CONSOLE_PRODUCTS_IN_APP_FETCHING("Loading in-app products"),
    CONSOLE_PRODUCTS_IN_APP_FETCHING_FAILED("Could not load in-app products"),
    CONSOLE_PRODUCTS_IN_APP_NOT_EXIST("No in-app products are available"),
    CONSOLE_PRODUCTS_IN_APP_NOT_FOUND("The in-app product was not found"),
    CONSOLE_PRODUCTS_SUB_FETCHING("Loading subscriptions"),
    CONSOLE_PRODUCTS_SUB_FETCHING_FAILED("Could not load subscriptions"),
    CONSOLE_PRODUCTS_SUB_NOT_EXIST("No subscriptions are available"),
    CONSOLE_PRODUCTS_SUB_NOT_FOUND("The subscription was not found"),
    FEATURE_NOT_SUPPORTED("This purchase is not supported on this device"),
    LAUNCHING_FLOW_INVOCATION_SUCCESSFULLY("The purchase screen was opened"),
    LAUNCHING_FLOW_INVOCATION_USER_CANCELLED("The purchase was cancelled"),
    LAUNCHING_FLOW_INVOCATION_EXCEPTION_FOUND("The purchase screen could not be opened"),
    /**
     * The owned-purchase queries set the OWNED_AND_ACKNOWLEDGE states when the first PURCHASED
     * purchase they find is already acknowledged.
     */
    CONSOLE_OLD_PRODUCTS_INAPP_OWNED_AND_ACKNOWLEDGE("The in-app product is owned and acknowledged"),
    CONSOLE_OLD_PRODUCTS_INAPP_OWNED_AND_FAILED_TO_ACKNOWLEDGE("The in-app product is owned but could not be acknowledged"),
    CONSOLE_OLD_PRODUCTS_SUB_OWNED_AND_ACKNOWLEDGE("The subscription is owned and acknowledged"),
    CONSOLE_OLD_PRODUCTS_SUB_OWNED_AND_FAILED_TO_ACKNOWLEDGE("The subscription is owned but could not be acknowledged");

    /**
     * Set once by the constructor and never changed, so every state maps to exactly one message.
     */
    private final String message;

    BillingState(String message) {
        this.message = message;
    }

    /**
     * Kotlin code reads this as the property message. HelperCallbacks does this for the cancel
     * state.
     */
    public final String getMessage() {
        return message;
    }
}
