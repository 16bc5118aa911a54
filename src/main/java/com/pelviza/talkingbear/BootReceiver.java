/*
 * Receives broadcasts, but onReceive is empty, so nothing happens when one arrives.
 */
package com.pelviza.talkingbear;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context ctx, Intent intent) {
    }
 }
