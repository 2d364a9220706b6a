/*
 * Defines an empty kotlinx.serialization model for the checkpoints remote config blob, with its
 * generated serializer and a companion that exposes it. The descriptor carries the class's
 * qualified name and zero elements, so nothing is encoded: serialize opens a composite, runs the
 * empty write$Self and closes it. Deserialize returns an instance only when the first value read
 * from the composite is -1. Any other value is handed to gg7.d, and null is returned.
 */
package com.revenuecat.purchases.common.checkpoints;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import unnamed.bc2;
import unnamed.gg7;
import unnamed.pw7;
import unnamed.qw7;
import unnamed.rb1;
import unnamed.ri;
import unnamed.sb1;
import unnamed.t62;
import unnamed.uk3;

@pw7
public final class CheckpointResponse {
    public static final Companion Companion = new Companion(null);

    public CheckpointResponse() {
    }

    @bc2
    public /* synthetic */ CheckpointResponse(int seen, qw7 marker) {
    }

    /**
     * Has no body because the class declares no properties, yet serialize still calls it between
     * opening and closing the composite.
     */
    public static final /* synthetic */ void write$Self$purchases_defaultsRelease(CheckpointResponse checkpointResponse, sb1 output, SerialDescriptor serialDescriptor) {
    }

    @bc2
    public static final class $serializer implements uk3 {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The singleton is created before the descriptor, since the descriptor's constructor
            // takes the serializer itself.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            descriptor = new PluginGeneratedSerialDescriptor("com.revenuecat.purchases.common.checkpoints.CheckpointResponse", serializer, 0);
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // The empty array matches the zero element count given to the descriptor.
            return new KSerializer[0];
        }

        @Override
        public CheckpointResponse deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor2 = getDescriptor();
            rb1 composite = decoder.c(descriptor2);
            int v = composite.v(descriptor2);
            if (v == -1) {
                composite.b(descriptor2);
                return new CheckpointResponse(0, null);
            }
            // The class has no fields, so any element index is unknown
            gg7.d(v);
            return null;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, CheckpointResponse checkpointResponse) {
            encoder.getClass();
            // Both arguments are null-checked up front through getClass(), which throws
            // NullPointerException on null.
            checkpointResponse.getClass();
            SerialDescriptor descriptor2 = getDescriptor();
            sb1 composite = encoder.c(descriptor2);
            CheckpointResponse.write$Self$purchases_defaultsRelease(checkpointResponse, composite, descriptor2);
            composite.b(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (CheckpointResponse) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ri.n;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(t62 marker) {
            this();
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
