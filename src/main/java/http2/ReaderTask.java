/*
 * Runs one of several callbacks, picked by kind. Kind 0 reads all frames from an HTTP/2
 * connection's reader, passing this task as the handler. It then closes the connection with codes
 * that depend on whether reading ended normally or with an IOException. Kind 1 stores a TodayTask
 * in mutable state. Kind 2 opens a lead through customer screen callbacks. The remaining kinds
 * pass first to the Function1 held in second. Each branch returns Unit.
 */
package http2;

import app.business.FeatureItem;
import app.business.TabItem;

import app.customer.CustomerScreenCallbacks;

import app.dashboard.customer.TodayTask;

import functions.Callback;
import kotlin.jvm.functions.Function1;

import java.io.IOException;

import kotlin.Unit;

import app.model.CustomerProfileRecord;
import app.model.LeadRecord;

import androidx.compose.runtime.MutableState;

import util.context.ByteTables;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class ReaderTask implements Callback {

    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * The argument order is second, kind, first. For example, kind 1 expects a MutableState as
     * first and a TodayTask as second.
     */
    public ReaderTask(Object second, int kind, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public ReaderTask(Http2Connection connection, FrameReader source) {
        this.kind = 0;
        this.first = connection;
        this.second = source;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
        case 0: {
            Http2Connection connection = (Http2Connection) first;
            FrameReader frameReader = (FrameReader) second;
            // These defaults stay if anything other than an IOException escapes the loop, so the
            // finally block then closes with INTERNAL_ERROR.
            ErrorCode connectionErrorCode = ErrorCode.INTERNAL_ERROR;
            ErrorCode streamErrorCode = ErrorCode.INTERNAL_ERROR;
            IOException ioException = null;
            try {
                // The first frame must be the SETTINGS preface. nextFrame(true, ...) returning
                // false means it was not received.
                if (!frameReader.nextFrame(true, this)) {
                    throw new IOException("Required SETTINGS preface not received");
                }
                // Reads frames until nextFrame returns false. That is a normal end: the connection
                // closes with NO_ERROR and its streams with CANCEL.
                do {
                } while (frameReader.nextFrame(false, this));
                connectionErrorCode = ErrorCode.NO_ERROR;
                streamErrorCode = ErrorCode.CANCEL;
            } catch (IOException e) {
                // A read failure closes the connection and its streams with PROTOCOL_ERROR and
                // keeps the exception as the cause.
                ioException = e;
                connectionErrorCode = ErrorCode.PROTOCOL_ERROR;
                streamErrorCode = ErrorCode.PROTOCOL_ERROR;
            } finally {
                // Runs on every exit path, closing the connection before the reader is handed to
                // closeQuietly.
                connection.close$okhttp(connectionErrorCode, streamErrorCode, ioException);
                ByteTables.closeQuietly(frameReader);
            }
            return unit;
        }
        case 1:
            ((MutableState) first).setValue((TodayTask) second);
            unit = Unit.INSTANCE;
            return unit;
        case 2:
            ((CustomerScreenCallbacks) second).onOpenLead.invoke((LeadRecord) first);
            unit = Unit.INSTANCE;
            return unit;
        case 3:
            ((Function1) second).invoke((CustomerProfileRecord) first);
            unit = Unit.INSTANCE;
            return unit;
        case 4:
            ((Function1) second).invoke((TabItem) first);
            unit = Unit.INSTANCE;
            return unit;
        // Any kind above 4 treats first as a FeatureItem.
        default:
            ((Function1) second).invoke((FeatureItem) first);
            unit = Unit.INSTANCE;
            return unit;
        }
    }
}
