/*
 * Feeds a RecyclerView in one of two modes, fixed by the constructor used: kind 0 shows
 * screenshots from image resource IDs, and kind 1 shows sound loops. getItemCount,
 * onCreateViewHolder and onBindViewHolder each switch on the same kind, so the holder created and
 * the holder bound belong to the same mode. For screenshots, a tap opens the store listing of
 * appPackage through ClickHandler kind 0. For loops, binding also checks local storage for a
 * downloaded sound and reads shared preferences to decide whether the ad badge shows.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.MultiActionClickListener;

import util.NullChecks;

import com.belnonia.megapiano.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.kits.LoopViewHolder;

import models.SoundLoop;

public final class MediaAdapter extends RecyclerView.Adapter {
    /**
     * Set once by the constructor: 0 for screenshots, 1 for loops.
     */
    public final int kind;
    /**
     * Holds integer resource IDs for kind 0 and SoundLoop objects for kind 1. The list is held by
     * reference.
     */
    public final List items;
    /**
     * Read as a String by ClickHandler kind 0; it stays null when the loops constructor is used.
     */
    public Object appPackage;
    /**
     * Kind 1: called with the tapped loop (set by the loops screen, read by the row click listener).
     */
    public kotlin.jvm.functions.Function1 listener;

    public MediaAdapter(List screenshots, String appPackage) {
        this.kind = 0;
        NullChecks.checkNotNullParameter(screenshots, "screenshots");
        NullChecks.checkNotNullParameter(appPackage, "appPackage");
        this.items = screenshots;
        this.appPackage = appPackage;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0: {
                ScreenshotViewHolder screenshotHolder = (ScreenshotViewHolder) holder;
                // Each item must be a Number. Zero is rejected below because it is not a valid
                // resource ID.
                int image = ((Number) this.items.get(position)).intValue();
                Picasso instance = Picasso.get();
                instance.getClass();
                if (image == 0) {
                    throw new IllegalArgumentException("Resource ID must not be zero.");
                }
                RequestCreator picasso = instance.load(image);
                ImageView imageView = screenshotHolder.screenshot;
                picasso.into(imageView);
                // A new handler is set on every bind, replacing any listener left from the
                // holder's previous position.
                imageView.setOnClickListener(new ClickHandler(0, this));
                return;
            }
            default: {
                LoopViewHolder loopHolder = (LoopViewHolder) holder;
                SoundLoop loop = (SoundLoop) this.items.get(position);
                NullChecks.checkNotNullParameter(loop, "<set-?>");
                // Stored on the holder so that getLoop and the row's click listener see the loop
                // at the current position.
                loopHolder.obj = loop;
                String name = loopHolder.getLoop().name;
                TextView loopName = loopHolder.loopName;
                loopName.setText(name);
                com.squareup.picasso.Picasso.get().load(loopHolder.getLoop().coverUrl).into(loopHolder.loopCover);
                MultiActionClickListener multiActionClickListener = new MultiActionClickListener(this, 1, loopHolder);
                loopHolder.itemView.setOnClickListener(multiActionClickListener);
                Context context = loopName.getContext();
                SoundLoop fileLoop = loopHolder.getLoop();
                NullChecks.checkNotNullExpressionValue(context, "ctx");
                // For a loop with id abc, the sound is expected at filesDir/loops/abc/sound.mp3.
                // The done icon shows only when both that directory and the file exist; otherwise
                // the download icon shows.
                String filePath = context.getFilesDir() + "/loops/" + fileLoop.id;
                File path = new File(filePath);
                File file = new File(path, "sound.mp3");
                int iconDrawable = path.exists() && file.exists() ? R.drawable.ic_baseline_cloud_done_24 : R.drawable.ic_baseline_cloud_download_24;
                loopHolder.cloudDownload.setImageResource(iconDrawable);
                SoundLoop unlockLoop = loopHolder.getLoop();
                // A missing set reads as the empty default, so in that case the loop is not in the
                // unlocked set.
                Set unlockedLoops = context.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE).getStringSet("unlocked_loops_key", new HashSet<String>());
                NullChecks.checkNotNull(unlockedLoops);
                boolean isLocked = unlockedLoops.contains(unlockLoop.id);
                boolean premiumUser = context.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE).getBoolean("premium_user", false);
                // Despite its name, isLocked is true when the id is in the unlocked set. The badge
                // is hidden (8, View.GONE) for unlocked loops and for premium users, and shown (0,
                // View.VISIBLE) otherwise.
                int locked = (isLocked || premiumUser) ? 8 : 0;
                loopHolder.adBadge.setVisibility(locked);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0:
                NullChecks.checkNotNullParameter(parent, "parent");
                // attachToRoot is false because RecyclerView attaches item views itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.screenshot_item, parent, false);
                NullChecks.checkNotNullExpressionValue(view, "view");
                return new ScreenshotViewHolder(view);
            default:
                NullChecks.checkNotNullParameter(parent, "parent");
                View loopView = LayoutInflater.from(parent.getContext()).inflate(R.layout.loop_item, parent, false);
                NullChecks.checkNotNullExpressionValue(loopView, "from(parent.context).inf\u2026     false,\n            )");
                return new LoopViewHolder(loopView);
        }
    }

    /**
     * Loops constructor. It leaves appPackage null and listener unset.
     */
    public MediaAdapter(ArrayList loops) {
        this.kind = 1;
        this.items = loops;
    }
}
