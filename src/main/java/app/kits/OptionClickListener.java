/*
 * Handles clicks for two kinds of rows, chosen by which constructor built the listener. Kind 0
 * runs an about-menu action on the row's context: open the store page, start the premium screen,
 * share text, or open a video or photo link. Kind 1 stores a chosen touch-point style in shared
 * preferences and in the static MultitouchView.selectedIndex, then updates the TouchPointAdapter's
 * preview, colour picker and seek bar and redraws its list.
 */
package app.kits;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.belnonia.megapiano.R;
import com.belnonia.megapiano.views.MultitouchView;
import com.skydoves.colorpickerview.ColorPickerView;
import util.NullChecks;
import helpers.FileHelper;

public final class OptionClickListener implements View.OnClickListener {

    // 0: about menu entry, 1: touch point selection
    public final int kind;
    /**
     * For kind 0 an about action code matching MenuAboutAction ordinals; for kind 1 the adapter
     * position of the chosen touch point.
     */
    public final int option;
    /**
     * Either a MenuAboutViewHolder or a TouchPointAdapter; onClick casts it according to kind.
     */
    public final Object target;

    public OptionClickListener(int option, MenuAboutViewHolder menuAboutViewHolder) {
        this.kind = 0;
        this.option = option;
        this.target = menuAboutViewHolder;
    }

    public final void onClick(View view) {
        int kind = this.kind;
        int option = this.option;
        Object obj = this.target;
        switch (kind) {
            case 0:
                MenuAboutViewHolder menuAboutViewHolder = (MenuAboutViewHolder) obj;
                NullChecks.checkNotNullParameter(menuAboutViewHolder, "$viewHolder");
                // The row's title view supplies the Context used for every intent below.
                Context context = menuAboutViewHolder.title.getContext();
                NullChecks.checkNotNullExpressionValue(context, "viewHolder.tvMenuAboutTitle.context");
                if (option == 3) {
                    String packageName = context.getPackageName();
                    try {
                        // Tries the Play Store app first through a market URI; if no app handles
                        // it, the catch retries with the web URL for the same package.
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException unused) {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                } else if (option == 0) {
                    // Starts the premium screen only when premium_user is false or absent in
                    // global_preferences_key; premium users get no action.
                    if (!context.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE).getBoolean("premium_user", false)) {
                        // The cast requires the row to live inside an Activity; any other context
                        // type would throw ClassCastException.
                        Activity activity = (Activity) context;
                        try {
                            // The activity class is located by name: an app package com.example
                            // gives com.example.activities.BuyPremiumActivity.
                            activity.startActivity(new Intent(activity, Class.forName(activity.getApplicationContext().getPackageName() + ".activities.BuyPremiumActivity")));
                        } catch (ClassNotFoundException exception) {
                            // A missing class escapes onClick as the checked
                            // ClassNotFoundException itself.
                            throw rethrow(exception);
                        }
                    }
                } else if (option == 4) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    String string = context.getResources().getString(R.string.text_share);
                    NullChecks.checkNotNullExpressionValue(string, "ctx.resources.getString(R.string.text_share)");
                    intent.putExtra("android.intent.extra.TEXT", string);
                    intent.setType("text/plain");
                    context.startActivity(intent);
                } else if (option == 1) {
                    FileHelper.openLink(context, "youtube");
                } else if (option == 2) {
                    FileHelper.openLink(context, "instagram");
                }
                break;
            default:
                TouchPointAdapter touchPointAdapter = (TouchPointAdapter) obj;
                NullChecks.checkNotNullParameter(touchPointAdapter, "this$0");
                SharedPreferences.Editor edit = view.getContext().getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE).edit();
                edit.putInt("touch_point_image", option);
                MultitouchView.selectedIndex = option;
                edit.apply();
                // When isTintable reports true for the new index, the preview loses its tint and
                // the picker is disabled; otherwise the preview is tinted and the picker enabled.
                // preview, colorPicker and seekBar may be null, so each is checked.
                if (FileHelper.isTintable(MultitouchView.selectedIndex)) {
                    ImageView imageView = touchPointAdapter.preview;
                    if (imageView != null) {
                        imageView.clearColorFilter();
                    }
                    ColorPickerView colorPickerView = touchPointAdapter.colorPicker;
                    if (colorPickerView != null) {
                        colorPickerView.setEnabled(false);
                    }
                } else {
                    ImageView imageView2 = touchPointAdapter.preview;
                    if (imageView2 != null) {
                        // MultitouchView.color is used as hex digits without the #, e.g. FF0000
                        // becomes #FF0000; Color.parseColor throws IllegalArgumentException on
                        // text it cannot read.
                        imageView2.setColorFilter(Color.parseColor("#" + MultitouchView.color));
                    }
                    ColorPickerView colorPickerView2 = touchPointAdapter.colorPicker;
                    if (colorPickerView2 != null) {
                        colorPickerView2.setEnabled(true);
                    }
                }
                View view2 = touchPointAdapter.seekBar;
                if (view2 != null) {
                    view2.setEnabled(FileHelper.shouldEnableSeekBar(MultitouchView.selectedIndex));
                }
                // Rebinds every row so the old selection loses its highlight and the new one gains
                // it.
                touchPointAdapter.notifyDataSetChanged();
                break;
        }
    }

    public OptionClickListener(TouchPointAdapter touchPointAdapter, int option) {
        this.kind = 1;
        this.target = touchPointAdapter;
        this.option = option;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
