package app.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.controllers.b;

// Hands the ad meta info to one of two controller callbacks, chosen by kind.
public final class BannerAdMetaTask implements Runnable {
  public final int kind;
  public final b controller;
  public final AdMetaInfo metaInfo;
  
  public BannerAdMetaTask(b paramAdMetaController, AdMetaInfo paramAdMetaInfo, int paramInt) {
    this.kind = paramInt;
    this.controller = paramAdMetaController;
    this.metaInfo = paramAdMetaInfo;
  }
  
  @Override
  public final void run() {
    int i = this.kind;
    AdMetaInfo adMetaInfo = this.metaInfo;
    b object = this.controller;
    // Any non-zero kind, not just 1, runs b; only 0 runs a. The meta info is passed unchecked, so
    // null reaches either callback.
    if (i != 0) {
      b.b(object, adMetaInfo);
      return;
    } 
    b.a(object, adMetaInfo);
  }
}
