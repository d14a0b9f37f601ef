/*
 * Handles clicks on the premium purchase screen, choosing its behavior from an action code fixed
 * at construction. Code 0 shows the progress view, hides the main container and closes the screen.
 * Code 1 restarts the app, code 2 opens a sound picker, code 3 highlights the yearly plan and
 * starts its subscription, and code 4 selects the monthly plan. Any other code asks the billing
 * library for subscription product details and hands the reply to a TaskDispatcher together with
 * the activity's selected product id.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.common.collect.ImmutableList;
import com.belnonia.megapiano.R;
import com.belnonia.megapiano.activities.BuyPremiumActivity;
import com.belnonia.megapiano.activities.SplashActivity;

import com.android.billingclient.api.QueryProductDetailsParams;
import app.tasks.TaskDispatcher;
import premium.BillingHelper;
import ui.dialogs.SoundPickerDialogFragment;

public final class BuyPremiumClickListener
	implements View.OnClickListener
{

	public final int action;

	public final BuyPremiumActivity activity;

	public BuyPremiumClickListener(
		final BuyPremiumActivity activity,
		final int action)
	{
		this.action = action;
		this.activity = activity;
	}

	@Override
    public final void onClick(final View view)
	{
		final Context ctx;

		switch (action)
		{
			case 0:
				((LinearLayout) activity.findViewById(R.id.progressBuyPremium)).setVisibility(View.VISIBLE);
				((ConstraintLayout) activity.findViewById(R.id.buyPremiumMasterContainer)).setVisibility(View.GONE);
				activity.finish();

				break;

			case 1:
			{
				final Intent intent;

				// Restart the app from the splash screen in a fresh process.
				intent = new Intent(activity, SplashActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
				activity.finish();
				Runtime.getRuntime().exit(0);

				break;
			}

			case 2:
				new SoundPickerDialogFragment(activity, 1).show(activity.getSupportFragmentManager(), SoundPickerDialogFragment.class.getCanonicalName());
				break;

			case 3:
				// The yearly button's own context is used to reset the plan button colors before
				// this button is highlighted. The purchase flow then starts for the yearly product
				// id.
				ctx = activity.yearlyPlanButton.getContext();

				activity.applyPlanButtonColor(ctx);
				activity.yearlyPlanButton.setBackgroundResource(R.drawable.rounded_border_primary_dark_bg);

				activity.startSubscription("megapiano-pro-plan-yearly");

				break;

			case 4:
				activity.selectMonthlyPlan();
				break;

			default:
			{
				final BillingHelper billingHelper;
				final String selectedPlan;
				final QueryProductDetailsParams.Builder queryBuilder;
				final QueryProductDetailsParams.Product.Builder product;
				final QueryProductDetailsParams query;

				billingHelper = activity.billingClient;
				selectedPlan = activity.selectedProductId;

				// Query the details of the subscription product
				queryBuilder = QueryProductDetailsParams.newBuilder();

				product = QueryProductDetailsParams.Product.newBuilder();
				// The queried product id comes from a string resource, not from selectedPlan.
				// selectedPlan is only forwarded to the dispatcher, and "subs" marks the product
				// as a subscription for the billing library.
				product.setProductId(billingHelper.context.getString(R.string.subscription_sku));
				product.setProductType("subs");

				queryBuilder.setProductList(ImmutableList.of(product.build()));

				query = queryBuilder.build();

				// The query runs asynchronously, and the TaskDispatcher built with code 25, the
				// helper and the selected plan receives the product details callback.
				billingHelper.billingClient.queryProductDetailsAsync(query, new TaskDispatcher(billingHelper, 25, selectedPlan));

				break;
			}
		}
	}

}
