/*
 * Runs one of two deferred jobs, selected by kind. Kind 0 writes a RST_STREAM frame carrying the
 * stored error code, and closes the whole connection with PROTOCOL_ERROR if that write throws
 * IOException. Kind 1 reads the streamId field as an element count and builds one object
 * descriptor per element of an enum descriptor, returning them as an array.
 */
package http2;

import kotlin.jvm.functions.Function0;

import java.io.IOException;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;

import kotlin.Unit;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class ResetTask implements Function0 {

    public final int kind;

    /**
     * For kind 0, this is the stream to reset.
     */
    public final int streamId;

    public final Object target;

    public final Object payload;

    public ResetTask(Http2Connection connection, int streamId, ErrorCode errorCode) {
        this.kind = 0;
        this.target = connection;
        this.streamId = streamId;
        this.payload = errorCode;
    }

    public ResetTask(int streamId, String str, EnumDescriptor holder) {
        this.kind = 1;
        this.streamId = streamId;
        this.target = str;
        this.payload = holder;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
        case 0: {
            Http2Connection connection = (Http2Connection) target;
            int streamId = this.streamId;
            ErrorCode errorCode = (ErrorCode) payload;
            try {
                // The call below declares no IOException; this keeps the catch legal
                if (false) {
                    throw (IOException) null;
                }
                connection.getWriter().rstStream(streamId, errorCode);
            } catch (IOException e) {
                ErrorCode errorCode2 = ErrorCode.PROTOCOL_ERROR;
                // The connection and its streams both get PROTOCOL_ERROR, and the write failure is
                // passed as the cause.
                connection.close$okhttp(errorCode2, errorCode2, e);
            }
            return Unit.INSTANCE;
        }
        default: {
            String str = (String) target;
            EnumDescriptor holder = (EnumDescriptor) payload;
            // The stream id is the element count: one object descriptor per element, named
            // str, a dot, then the element's name.
            SerialDescriptor[] descriptors = new SerialDescriptor[streamId];
            for (int i = 0; i < streamId; i++) {
                // Example: count 2, str "Color" and elements RED and GREEN give descriptors named
                // Color.RED and Color.GREEN, each with no child descriptors and a builder that
                // adds nothing.
                descriptors[i] = SerialDescriptorsKt.buildSerialDescriptor(str + "." + holder.getElementName(i),
                        StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
            }
            return descriptors;
        }
        }
    }
}
