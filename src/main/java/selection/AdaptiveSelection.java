package selection;

import bandwidth.BandwidthMeter;
import clock.Clock;
import com.google.common.collect.ImmutableList;
import java.util.List;
import media.TrackGroup;

/**
 * A selection that adapts among several tracks of a group to the measured bandwidth, with its
 * tuning values and bandwidth checkpoints.
 */
public final class AdaptiveSelection extends BaseSelection {
    public final BandwidthMeter bandwidthMeter;
    public final long minDurationForQualityIncreaseMs;
    public final long maxDurationForQualityDecreaseMs;
    public final long minDurationToRetainAfterDiscardMs;
    public final int maxWidthToDiscard;
    public final int maxHeightToDiscard;
    public final float bandwidthFraction;
    public final float bufferedFractionToLiveEdgeForQualityIncrease;
    public final List<Checkpoint> checkpoints;
    public final Clock clock;

    public AdaptiveSelection(TrackGroup group, int[] tracks, int type, BandwidthMeter bandwidthMeter,
            long minDurationForQualityIncreaseMs, long maxDurationForQualityDecreaseMs,
            long minDurationToRetainAfterDiscardMs, int maxWidthToDiscard, int maxHeightToDiscard,
            float bandwidthFraction, float bufferedFractionToLiveEdgeForQualityIncrease,
            List<Checkpoint> checkpoints, Clock clock) {
        super(group, tracks, type);
        this.bandwidthMeter = bandwidthMeter;
        this.minDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs;
        this.maxDurationForQualityDecreaseMs = maxDurationForQualityDecreaseMs;
        this.minDurationToRetainAfterDiscardMs = minDurationToRetainAfterDiscardMs;
        this.maxWidthToDiscard = maxWidthToDiscard;
        this.maxHeightToDiscard = maxHeightToDiscard;
        this.bandwidthFraction = bandwidthFraction;
        this.bufferedFractionToLiveEdgeForQualityIncrease = bufferedFractionToLiveEdgeForQualityIncrease;
        this.checkpoints = checkpoints;
        this.clock = clock;
    }

    /**
     * The bandwidth checkpoints of each definition, by index: adaptive definitions (two tracks or
     * more) start at the zero checkpoint, the others have none.
     */
    public static ImmutableList<ImmutableList<Checkpoint>> checkpointsFor(SelectionDefinition[] definitions) {
        ImmutableList.Builder<ImmutableList<Checkpoint>> all = ImmutableList.builder();
        for (SelectionDefinition definition : definitions) {
            if (definition != null && definition.tracks.length > 1) {
                all.add(ImmutableList.of(new Checkpoint(0, 0)));
            } else {
                all.add(ImmutableList.<Checkpoint>of());
            }
        }
        return all.build();
    }

    /** A total bandwidth and the part of it given to this selection. */
    public static final class Checkpoint {
        public final long totalBandwidth;
        public final long allocatedBandwidth;

        public Checkpoint(long totalBandwidth, long allocatedBandwidth) {
            this.totalBandwidth = totalBandwidth;
            this.allocatedBandwidth = allocatedBandwidth;
        }
    }
}
