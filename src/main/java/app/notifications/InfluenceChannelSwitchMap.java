/*
 * Maps each OneSignal influence channel's ordinal to a switch case number: NOTIFICATION to 1, IAM
 * to 2, and any other channel to 0.
 */
package app.notifications;

import com.onesignal.influence.domain.OSInfluenceChannel;

public abstract class InfluenceChannelSwitchMap {
    public static final int[] $SwitchMap$com$onesignal$influence$domain$OSInfluenceChannel = new int[OSInfluenceChannel.values().length];

    static {
        $SwitchMap$com$onesignal$influence$domain$OSInfluenceChannel[OSInfluenceChannel.NOTIFICATION.ordinal()] = 1;
        $SwitchMap$com$onesignal$influence$domain$OSInfluenceChannel[OSInfluenceChannel.IAM.ordinal()] = 2;
    }
}
