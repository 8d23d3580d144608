/*
 * Callback through which MQTTManager reports a successful broker connection.
 */
package com.cyremex.babasmart.mq;

public interface MQConnectListener {

    void success(boolean success);

}
