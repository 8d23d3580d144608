// Stand-in for the IvyIoT camera SDK (a device that is not here): the answer callback of the camera's commands.
package com.ivyiot.ipclibrary.sdk;

public interface ISdkCallback<T> {

    void onSuccess(T t);

    void onError(int code);

    void onLoginError(int code);
}
