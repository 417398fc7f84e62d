package com.google.firebase.messaging;

import com.google.firebase.encoders.proto.ProtobufEncoder;

// Stand-in for Firebase messaging's ProtoEncoderDoNotUse (firebase-messaging is not in the build):
// only its encoder, which app.util.AppHelpers reads.
public abstract class ProtoEncoderDoNotUse {
    public static final ProtobufEncoder ENCODER = new ProtobufEncoder();
}
