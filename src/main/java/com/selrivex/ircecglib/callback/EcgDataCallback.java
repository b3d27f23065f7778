/*
 * Listener with a single method that receives one EcgBean per call.
 */
package com.selrivex.ircecglib.callback;

import com.selrivex.ircecglib.bean.EcgBean;

public interface EcgDataCallback {

    void ecgData(EcgBean ecgBean);
}
