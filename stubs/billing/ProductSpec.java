// Stand-in for Play Billing's QueryProductDetailsParams.Product (not served by any registry).
package billing;

public final class ProductSpec {
    public final String productType;

    public ProductSpec(String productType) {
        this.productType = productType;
    }
}
