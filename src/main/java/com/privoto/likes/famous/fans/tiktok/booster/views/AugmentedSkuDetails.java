/*
 * Immutable Room row pairing a Play Store product with its purchasability; the constructor only
 * copies its arguments into the final fields.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Row of the billing database's AugmentedSkuDetails table: a product the Play Store offers, its
 * JSON as the Store sent it, and whether it can be bought now (false while a purchase of it waits to
 * be consumed).
 */
@Entity
public final class AugmentedSkuDetails {
    /**
     * Every field is public and final, so a change in purchasability needs a new row object.
     */
    public final boolean canPurchase;
    /**
     * The sku identifies the row, so two products with one sku cannot be stored as separate rows;
     * it must not be null.
     */
    @PrimaryKey
    @NonNull
    public final String sku;
    public final String type;
    public final String price;
    public final String title;
    public final String description;
    public final String originalJson;

    public AugmentedSkuDetails(boolean canPurchase, @NonNull String sku, String type, String price,
                               String title, String description, String originalJson) {
        this.canPurchase = canPurchase;
        this.sku = sku;
        this.type = type;
        this.price = price;
        this.title = title;
        this.description = description;
        this.originalJson = originalJson;
    }
}
