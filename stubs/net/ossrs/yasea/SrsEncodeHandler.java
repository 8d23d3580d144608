// Stand-in for yasea's SrsEncodeHandler (a device; the real one reports the native encoder's network state): there is no encoder here, so it never reports.
package net.ossrs.yasea;

public class SrsEncodeHandler {

    public SrsEncodeHandler(SrsEncodeListener listener) {
    }

    public interface SrsEncodeListener {
        void onNetworkWeak();

        void onNetworkResume();

        void onEncodeIllegalArgumentException(IllegalArgumentException e);
    }
}
