/*
 * Stand-in for the device's network statistics service (NETWORK_STATS_SERVICE), which the host,
 * Robolectric, does not provide. It keeps the received-byte samples recorded into it and answers
 * querySummaryForDevice with their sum. The host installs it as the system service.
 */
package device;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RecordedNetworkStatsManager extends NetworkStatsManager {

    private static class Sample {
        final int networkType;
        final String subscriberId;
        final long time;
        final long rxBytes;

        Sample(int networkType, String subscriberId, long time, long rxBytes) {
            this.networkType = networkType;
            this.subscriberId = subscriberId;
            this.time = time;
            this.rxBytes = rxBytes;
        }
    }

    private final List<Sample> samples = new ArrayList<>();

    public RecordedNetworkStatsManager(Context context) {
        super(context, null);
    }

    /** Records rxBytes received at time over a network of networkType (mobile: for subscriberId). */
    public void record(int networkType, String subscriberId, long time, long rxBytes) {
        samples.add(new Sample(networkType, subscriberId, time, rxBytes));
    }

    /**
     * The bytes received over networkType from startTime (inclusive) to endTime (exclusive). As on a
     * device, mobile traffic counts only for its subscriber id; wifi traffic ignores the id.
     */
    @Override
    public NetworkStats.Bucket querySummaryForDevice(int networkType, String subscriberId, long startTime, long endTime) {
        // There is no usage access check here, whereas the platform's query throws
        // SecurityException when the caller lacks usage access.
        long rxBytes = 0;
        for (Sample sample : samples) {
            if (sample.networkType == networkType
                    && (networkType != ConnectivityManager.TYPE_MOBILE || Objects.equals(sample.subscriberId, subscriberId))
                    && startTime <= sample.time && sample.time < endTime) {
                rxBytes += sample.rxBytes;
            }
        }
        // Only rxBytes is filled; txBytes and the packet counts stay 0, whereas the platform's
        // summary fills them from the device's traffic.
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        try {
            // The Bucket's fields are private and it has no public setter.
            Field field = NetworkStats.Bucket.class.getDeclaredField("mRxBytes");
            field.setAccessible(true);
            field.setLong(bucket, rxBytes);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return bucket;
    }
}
