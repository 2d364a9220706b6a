/*
 * Fetches the checkpoints configuration for one item by calling RemoteConfigManager.blobData with
 * the Checkpoints topic and a converter that builds a CheckpointResponse from the blob, passing
 * the caller's continuation straight through.
 */
package com.revenuecat.purchases.common.checkpoints;

import com.revenuecat.purchases.common.remoteconfig.RemoteConfigManager;
import com.revenuecat.purchases.common.remoteconfig.RemoteConfigTopic;

import unnamed.tl1;

public final class CheckpointsConfigProvider {
    private final RemoteConfigManager manager;

    public CheckpointsConfigProvider(RemoteConfigManager remoteConfigManager) {
        // Fails fast with NullPointerException when the manager is null.
        remoteConfigManager.getClass();
        this.manager = remoteConfigManager;
    }

    public final Object getCheckpoint(String itemKey, tl1<? super CheckpointResponse> continuation) {
        return this.manager.blobData(RemoteConfigTopic.Checkpoints, itemKey, new CheckpointsConfigProvider$getCheckpoint$$inlined$blobData$1(itemKey), continuation);
    }
}
