/*
 * Runnable that stores a controller, ad meta info and an integer selector so that a static
 * controller callback can be invoked later, for example when posted to another thread.
 */
package app.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.controllers.d_2;

// Hands the ad meta info to one of two controller callbacks, chosen by kind.
public final class ControllerInfoTask implements Runnable {
  public final int kind;
  public final d_2 controller;
  public final AdMetaInfo metaInfo;
  
  public ControllerInfoTask(d_2 paramInterstitialController, AdMetaInfo paramAdMetaInfo, int paramInt) {
    this.kind = paramInt;
    this.controller = paramInterstitialController;
    this.metaInfo = paramAdMetaInfo;
  }
  
  @Override
  public final void run() {
    int i = this.kind;
    AdMetaInfo adMetaInfo = this.metaInfo;
    d_2 object = this.controller;
    // Only kind 0 reaches z; 1, -1 or any other nonzero value goes to B.
    if (i != 0) {
      d_2.B(object, adMetaInfo);
      return;
    } 
    d_2.z(object, adMetaInfo);
  }
}
