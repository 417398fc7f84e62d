package com.google.firebase.encoders.proto;

import java.io.IOException;
import java.io.OutputStream;

// Stand-in for Firebase's ProtobufEncoder (firebase-encoders-proto is not in the build) that
// app.util.AppHelpers calls; it writes nothing.
public final class ProtobufEncoder {
    public void encode(Object value, OutputStream output) throws IOException {
    }
}
