package com.renlanix.scrm.protocol;

/**
 * A plain callback for a request that succeeded.
 */
public interface DefCallbackInf {
    void onSuss();
}
