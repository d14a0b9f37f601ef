/*
 * Runs as a Kotlin suspend lambda that decides how a chosen loop is opened. Loops whose id is in
 * the "unlocked_loops_key" set, and any loop when the user is premium, go straight to
 * SongsLoopsFragment.onLoopSelected. Other users are shown the fragment's rewarded ad, with a
 * TaskDispatcher built with 24 and the loop as the reward callback. The body never suspends, so
 * one invokeSuspend call finishes the work and, unless it throws, hides the fragment's loading
 * indicator.
 */
package app.caldatix;

import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.HashSet;
import java.util.Set;

import kotlin.ResultKt;
import app.tasks.TaskDispatcher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import models.SoundLoop;
import util.NullChecks;

public final class UnlockLoopCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SoundLoop loop;
    public final SongsLoopsFragment owner;

    public UnlockLoopCoroutine(SoundLoop soundLoop, SongsLoopsFragment songsLoopsFragment, Continuation continuation) {
        super(2, continuation);
        this.loop = soundLoop;
        this.owner = songsLoopsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance carrying the same loop and owner for each launch, as coroutine
        // machinery expects.
        return new UnlockLoopCoroutine(this.loop, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke creates that fresh instance and runs its body at once, returning Unit.
        UnlockLoopCoroutine unlockLoopCoroutine = (UnlockLoopCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        unlockLoopCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        SongsLoopsFragment songsLoopsFragment = this.owner;
        Context context = songsLoopsFragment.ctx;
        if (context != null) {
            // An absent key yields an empty set, so no loop counts as unlocked; the set is only
            // read here.
            Set stringSet = context.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE).getStringSet("unlocked_loops_key", new HashSet());
            NullChecks.checkNotNull(stringSet);
            SoundLoop soundLoop = this.loop;
            NullChecks.checkNotNull(soundLoop);
            // Example: with unlocked ids {"a","b"} and loop id "c", a non-premium user takes the
            // ad path, while a loop with id "a" opens directly.
            if (!stringSet.contains(soundLoop.id)) {
                Context context2 = songsLoopsFragment.ctx;
                if (context2 != null) {
                    if (!context2.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE).getBoolean("premium_user", false)) {
                        RewardedAd rewardedAd = songsLoopsFragment.rewardedAd;
                        // When no ad is loaded, the loop is not opened; only the loading indicator
                        // is hidden below.
                        if (rewardedAd != null) {
                            rewardedAd.show(songsLoopsFragment.requireActivity(), new TaskDispatcher(songsLoopsFragment, 24, soundLoop));
                        }
                    } else {
                        SongsLoopsFragment.onLoopSelected(songsLoopsFragment, soundLoop);
                    }
                } else {
                    NullChecks.throwUninitializedPropertyAccessException("ctx");
                    throw null;
                }
            } else {
                SongsLoopsFragment.onLoopSelected(songsLoopsFragment, soundLoop);
            }
        } else {
            NullChecks.throwUninitializedPropertyAccessException("ctx");
            throw null;
        }
        // Runs after each branch that does not throw, including the ad path before the reward
        // arrives.
        songsLoopsFragment.setLoadingVisible(false);
        return Unit.INSTANCE;
    }
}
