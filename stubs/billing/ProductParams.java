// Stand-in for the Play Billing Library's ProductDetailsParams as its internal code reads it (not
// served by any registry); built from the l3_2 builder (e = product details, f = offer token).
package billing;

import com.google.android.gms.internal.measurement.l3_2;

public final class ProductParams {
    public final ProductDetails productDetails;
    public final String offerToken;

    public ProductParams(l3_2 builder) {
        this.productDetails = (ProductDetails) builder.e;
        this.offerToken = (String) builder.f;
    }
}
