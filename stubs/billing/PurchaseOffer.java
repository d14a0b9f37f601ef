// Stand-in for the Play Billing Library's OneTimePurchaseOfferDetails as its internal code reads it
// (not served by any registry): only the offer token.
package billing;

public final class PurchaseOffer {
    public final String offerToken;

    public PurchaseOffer(String offerToken) {
        this.offerToken = offerToken;
    }
}
