// Stand-in for yasea's SrsRecordHandler (a device; the real one reports MP4 recording): the app records nothing, so it never reports.
package net.ossrs.yasea;

import java.io.IOException;

public class SrsRecordHandler {

    public SrsRecordHandler(SrsRecordListener listener) {
    }

    public interface SrsRecordListener {
        void onRecordPause();

        void onRecordResume();

        void onRecordStarted(String msg);

        void onRecordFinished(String msg);

        void onRecordIllegalArgumentException(IllegalArgumentException e);

        void onRecordIOException(IOException e);
    }
}
