package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Stand-in for Google Play Billing's BillingFlowParams (billing is not rebuilt here): the product to
 * buy and, for a subscription change, the old purchase's token (a) and sku (b).
 */
public final class BillingFlowParams {
    public final SkuInfo skuDetails;
    public final String a;
    public final String b;

    private BillingFlowParams(Builder builder) {
        this.skuDetails = builder.skuDetails;
        this.a = builder.a;
        this.b = builder.b;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public SkuInfo skuDetails;
        public String a;
        public String b;

        public Builder setSkuDetails(SkuInfo skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        /**
         * Sets only the product; Play Billing's builder also has setOldSku for a subscription
         * change.
         */
        public BillingFlowParams build() {
            if (skuDetails == null) {
                throw new IllegalArgumentException("SkuDetails must be set");
            }
            return new BillingFlowParams(this);
        }
    }
}
