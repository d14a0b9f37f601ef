package navigation;

import android.content.Context;
import android.content.Intent;

import com.belnonia.megapiano.activities.BuyPremiumActivity;

import java.util.Map;

/**
 * Opens the premium screen; the extras (e.g. "highlighted" = the feature the user asked for) go
 * with it.
 */
public final class IntentLauncher {
    private IntentLauncher() {
    }

    public static void start(Context context, Map<String, String> extras) {
        launch(context, extras);
    }

    public static void launch(Context context, Map<String, String> extras) {
        Intent intent = new Intent(context, BuyPremiumActivity.class);
        for (Map.Entry<String, String> extra : extras.entrySet()) {
            intent.putExtra(extra.getKey(), extra.getValue());
        }
        context.startActivity(intent);
    }
}
