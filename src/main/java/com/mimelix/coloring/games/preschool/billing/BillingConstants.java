package com.mimelix.coloring.games.preschool.billing;

public class BillingConstants {
    /** The one-time product that unlocks the full version and removes ads. */
    public static final String ITEM_SKU_ADREMOVAL = "full_version";
}
