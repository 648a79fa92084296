/*
 * Receives broadcasts and hands each one straight to the inherited AppBootReceiver handling,
 * adding nothing of its own.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.Intent;

import com.appfireworks.android.re.AppBootReceiver;

public class BootReceiver extends AppBootReceiver {
  @Override
  public void onReceive(Context ctx, Intent intent) {
    // call super first.
    super.onReceive(ctx, intent);
  }
}
