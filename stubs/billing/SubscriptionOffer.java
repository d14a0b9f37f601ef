// Stand-in for the Play Billing Library's SubscriptionOfferDetails as its internal code reads it
// (not served by any registry): the base plan id and the offer token.
package billing;

public final class SubscriptionOffer {
    public final String planId;
    public final String offerToken;

    public SubscriptionOffer(String planId, String offerToken) {
        this.planId = planId;
        this.offerToken = offerToken;
    }
}
