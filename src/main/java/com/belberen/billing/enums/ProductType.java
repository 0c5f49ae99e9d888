package com.belberen.billing.enums;

/** Play product kinds: one-time (lifetime) products and subscriptions. */
public enum ProductType {
    INAPP,
    SUBS
}
