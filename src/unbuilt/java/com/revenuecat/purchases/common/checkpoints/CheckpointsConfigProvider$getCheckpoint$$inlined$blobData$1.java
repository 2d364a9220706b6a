/*
 * Turns the raw bytes of a checkpoints remote config blob into a CheckpointResponse for
 * getCheckpoint. The bytes pass through gg8.x to a string. That string goes to the shared
 * JsonTools instance together with the CheckpointResponse serializer, wrapped by aw6.w. An rw7
 * thrown there is logged under the captured item key and yields null; other exceptions propagate.
 */
package com.revenuecat.purchases.common.checkpoints;

import com.revenuecat.purchases.JsonTools;
import com.revenuecat.purchases.common.LogWrapperKt;

import kotlinx.serialization.KSerializer;

import unnamed.aw6;
import unnamed.fi3;
import unnamed.gg8;
import unnamed.mk4;
import unnamed.re4;
import unnamed.rw7;
import unnamed.sj1;

public final class CheckpointsConfigProvider$getCheckpoint$$inlined$blobData$1 extends mk4 implements fi3 {
    final /* synthetic */ String $itemKey;

    public CheckpointsConfigProvider$getCheckpoint$$inlined$blobData$1(String itemKey) {
        super(1);
        this.$itemKey = itemKey;
    }

    @Override
    public Object invoke(Object value) {
        return invoke((byte[]) value);
    }

    public final Object invoke(byte[] bytes) {
        bytes.getClass();
        try {
            re4 json = JsonTools.INSTANCE.getJson();
            String text = gg8.x(bytes);
            json.getClass();
            return json.b(text, (KSerializer) aw6.w(CheckpointResponse.Companion.serializer()));
        } catch (rw7 exception) {
            LogWrapperKt.getCurrentLogHandler().e("[Purchases] - ERROR", sj1.q("Failed to parse remote config blob for item '", this.$itemKey, "' as JSON."), exception);
            return null;
        }
    }
}
