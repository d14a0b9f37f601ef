/*
 * Contract for delivering framework information and per-view wireframe data through callbacks, and
 * for listing the wireframe root view classes.
 */
package com.cyvazo.sdk.wireframe.bridge;

import android.view.View;

import functions.Callback;

import java.util.List;

public interface BridgeInterface {
    void obtainFrameworkInfo(Callback callback);

    void obtainWireframeData(View view, Callback callback);

    List<Class<? extends View>> obtainWireframeRootClasses();
}
