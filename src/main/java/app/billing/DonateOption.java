/*
 * Pairs a billing SkuDetails with the DonateType whose product id matches it, and defines those
 * types with their icon and description resources. Companion.fromSku does the lookup and yields
 * null for SKUs that match no type, so callers get options only for known products. Equality and
 * hashing use the SKU and the type. skuId is read from the SKU once in the constructor and is left
 * out of both.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;
import com.talrera.charactersheet.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DonateOption {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private final SkuDetails sku;
    private final DonateType type;
    /**
     * Copy of sku.getSku() taken at construction, so the getter returns it without reading the
     * SkuDetails again.
     */
    private final String skuId;

    public DonateOption(SkuDetails sku, DonateType type) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(type, "type");
        this.sku = sku;
        this.type = type;
        // The Kotlin check throws if the billing library hands back a null SKU id, so skuId is
        // never null once construction succeeds.
        String sku2 = sku.getSku();
        Intrinsics.checkNotNullExpressionValue(sku2, "sku.sku");
        this.skuId = sku2;
    }

    public final String getSkuId() {
        return skuId;
    }

    public final SkuDetails getSku() {
        return sku;
    }

    public final DonateType getType() {
        return type;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DonateOption)) {
            return false;
        }

        DonateOption donateOption = (DonateOption) other;
        if (!Intrinsics.areEqual(this.sku, donateOption.sku)) {
            return false;
        }
        return this.type == donateOption.type;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Standard 31-multiplier combination: an SKU hashing to 10 with a type hashing to 3 gives
        // 10 * 31 + 3 = 313.
        return (this.sku.hashCode() * 31) + this.type.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "DonateOption(sku=" + this.sku + ", type=" + this.type + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public static DonateOption fromSku(SkuDetails sku) {
            Intrinsics.checkNotNullParameter(sku, "sku");
            DonateType t = null;
            // Scans the types in declaration order and stops at the first whose product id equals
            // the SKU id. For example, "donate_2" yields MEDIUM, while an id that matches no type
            // leaves t null.
            for (DonateType candidate : DonateType.values()) {
                if (Intrinsics.areEqual(candidate.getProductId(), sku.getSku())) {
                    t = candidate;
                    break;
                }
            }
            if (t == null) {
                return null;
            }
            return new DonateOption(sku, t);
        }
    }

    public enum DonateType {
        SMALL("donate_1", R.drawable.ic_token, R.string.small_donate_description),
        MEDIUM("donate_2", R.drawable.ic_two_coins, R.string.medium_donate_description),
        LARGE("donate_3", R.drawable.ic_coins, R.string.large_donate_description),
        /**
         * Shares MEDIUM's icon but has its own description.
         */
        OTHER("donate_x", R.drawable.ic_two_coins, R.string.other_donate_description);

        private final int descriptionRes;

        private final int iconRes;

        private final String productId;

        DonateType(String productId, int iconRes, int descriptionRes) {
            this.productId = productId;
            this.iconRes = iconRes;
            this.descriptionRes = descriptionRes;
        }

        public final int getDescriptionRes() {
            return this.descriptionRes;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public final String getProductId() {
            return this.productId;
        }
    }
}
