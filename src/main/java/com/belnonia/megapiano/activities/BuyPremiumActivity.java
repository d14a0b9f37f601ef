/*
 * Shows the premium purchase screen in immersive fullscreen, wires every control to a
 * BuyPremiumClickListener told apart by an integer code, and lists three premium features in a
 * vertical RecyclerView. Plan selection runs through selectMonthlyPlan, which resets both plan
 * buttons with applyPlanButtonColor, highlights one, and calls startSubscription.
 * startSubscription records the chosen product id, puts the price views into a loading state and
 * opens a new billing connection, whose PremiumProductLoader fills in price, period and discount.
 * The two plan button fields must be assigned before any selection runs, because
 * applyPlanButtonColor reads both.
 */
package com.belnonia.megapiano.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.BuyPremiumClickListener;
import app.ui.callbacks.PremiumProductLoader;

import app.kits.TextValue;

import com.belnonia.megapiano.R;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import premium.BillingHelper;

import util.NullChecks;

import animations.ScaleOnPress;

import java.util.List;

import app.ui.ItemAdapter;

/**
 * Activity for Buying the Premium Version.
 */
public final class BuyPremiumActivity
        extends AppCompatActivity {
    /**
     * Billing Client to perform all billing needs.
     */
    public BillingHelper billingClient;

    /**
     * Set in onCreate and read by applyPlanButtonColor on every plan selection, so both must hold
     * views before the first selection call.
     */
    public TextView yearlyPlanButton;
    public TextView monthlyPlanButton;

    /**
     * Current selected products id. (Either
     * monthly or yearly plan)
     */
    public String selectedProductId;

    @Override
    public final void onCreate(
            final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_premium);

        final Window window = getWindow();
        // These flags hide the status and navigation bars and let the layout draw behind them;
        // IMMERSIVE_STICKY brings the bars back only briefly after a swipe from the edge.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );

        final ImageButton btnClose =
                findViewById(R.id.buyPremiumClose);
        // The codes passed here and below are 0 close, 1 continue after payment, 2 more features,
        // 3 yearly plan, 4 monthly plan and 5 subscribe; the listener tells the actions apart by
        // this number alone.
        btnClose.setOnClickListener(
                new BuyPremiumClickListener(
                        this,
                        0
                )
        );

        final CardView cvPremiumPaymentSuccessContinue =
                findViewById(R.id.cvPremiumPaymentSuccessContinue);
        cvPremiumPaymentSuccessContinue.setOnClickListener(
                new BuyPremiumClickListener(
                        this,
                        1
                )
        );

        final TextView morePremiumFeatures =
                findViewById(R.id.morePremiumFeatures);
        morePremiumFeatures.setOnClickListener(
                new BuyPremiumClickListener(
                        this,
                        2
                )
        );


        yearlyPlanButton = findViewById(
                R.id.btnBuyPremiumYearlyPlan
        );
        monthlyPlanButton = findViewById(
                R.id.btnBuyPremiumMonthlyPlan
        );

        yearlyPlanButton.setOnClickListener(
                new BuyPremiumClickListener(
                        this,
                        3
                )
        );
        monthlyPlanButton.setOnClickListener(
                new BuyPremiumClickListener(
                        this,
                        4
                )
        );

        // Must come after both plan buttons are assigned, since the reset dereferences them; it
        // makes monthly the default choice and starts the first billing connection.
        selectMonthlyPlan();

        final RecyclerView rvPremiumFeatures =
                findViewById(R.id.rvPremiumFeatures);
        final LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(
                        this, RecyclerView.VERTICAL, false
                );
        // The list size does not depend on its contents, so the RecyclerView can skip re-measuring
        // itself when items change.
        rvPremiumFeatures.setHasFixedSize(true);
        rvPremiumFeatures.setLayoutManager(linearLayoutManager);
        // Three entries in this order: no ads, all new premium features, no loading screens.
        final List<TextValue> premiumFeatures =
                NullChecks.asList(
                        new TextValue(
                                getString(
                                        R.string.no_ads
                                )
                        ),
                        new TextValue(
                                getString(
                                        R.string.all_new_premium_features
                                )
                        ),
                        new TextValue(
                                getString(
                                        R.string.no_loading_screens
                                )
                        )
                );
        rvPremiumFeatures.setAdapter(
                new ItemAdapter(
                        premiumFeatures,
                        2
                )
        );
    }

    /**
     * The reset must run before the tint: both calls replace the view's whole background, so
     * resetting afterwards would erase the highlight.
     */
    public final void selectMonthlyPlan() {
        // reset buttons background to default states.
        final Context ctx =
                monthlyPlanButton.getContext();
        applyPlanButtonColor(ctx);

        // tinte selected button
        monthlyPlanButton.setBackgroundResource(
                R.drawable.rounded_border_primary_dark_bg
        );

        startSubscription("megapiano-pro-plan-monthly");
    }

    /**
     * Selects the given product, connects
     * to the billing client and applies the fetched
     * information to the UI elements.
     * @param productId Id of the Premium Product to be fetched.
     */
    public final void startSubscription(
            final String productId
    ) {
        // Stored before the connection starts, so handlers that run later, such as the subscribe
        // click, see the latest choice.
        selectedProductId = productId;

        final CardView doSubscriptionButton =
                findViewById(R.id.doSubscriptionButton);

        // Attached again on every plan switch, at a 0.98 press scale.
        ScaleOnPress.attach(
                doSubscriptionButton,
                0.98f
        );

        final TextView totalPricePerCycle =
                findViewById(R.id.totalPricePerCycle);
        // Placeholder shown until the loader gets the product details; the discount stays hidden
        // until then as well.
        totalPricePerCycle.setText(
                getString(
                        R.string.loading
                )
        );

        final TextView tvDiscount =
                findViewById(R.id.tvDiscount);
        tvDiscount.setVisibility(
                View.INVISIBLE
        );

        final TextView tvPeriodDesc =
                findViewById(R.id.tvPeriodDesc);

        // The subscribe listener (code 5) is bound again on each selection, next to the updated
        // selectedProductId.
        doSubscriptionButton.setOnClickListener(
                new BuyPremiumClickListener(
                        this,
                        5
                )
        );

        // Each selection builds a new helper, so this field always holds the connection for the
        // most recently chosen product.
        billingClient = new BillingHelper(this);
        // The loader gets the product id and the three views it updates once the connection is
        // made.
        billingClient.startConnection(
                new PremiumProductLoader(
                        this,
                        productId,
                        totalPricePerCycle,
                        tvPeriodDesc,
                        tvDiscount
                )
        );
    }


    /**
     * Resets the background color of the
     * btnBuyPremiumYearlyPlan and the
     * btnBuyPremiumMonthlyPlan to the primary color.
     * @param context Context of this Activity.
     */
    public final void applyPlanButtonColor(
            final Context context
    ) {
        // Resolved through ContextCompat so the color resource is read in a way that works across
        // API levels.
        final int colorPrimary =
                ContextCompat.getColor(context, R.color.colorPrimary);

        // If a button field is still null, the missing field is reported by its view id name
        // before any background is touched.
        if (yearlyPlanButton == null) {
            NullChecks.throwUninitializedPropertyAccessException(
                    "btnBuyPremiumYearlyPlan"
            );
        }
        yearlyPlanButton.setBackgroundColor(
                colorPrimary
        );

        if (monthlyPlanButton == null) {
            NullChecks.throwUninitializedPropertyAccessException(
                    "btnBuyPremiumMonthlyPlan"
            );
        }
        monthlyPlanButton.setBackgroundColor(
                colorPrimary
        );
    }
}
