/*
 * Supplies one raw Comparator whose ordering is chosen by a fixed hint, each case delegating to a
 * static comparison for one element type.
 */
package app.dispatch2;

import android.net.wifi.ScanResult;

import com.my.target.u7_2;
import com.my.target.w9_2;
import com.my.tracker.obfuscated.l_2;

import io.bidmachine.media3.datasource.cache.CacheSpan;
import io.bidmachine.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import io.bidmachine.media3.exoplayer.dash.BaseUrlExclusionList;
import io.bidmachine.media3.exoplayer.dash.manifest.BaseUrl;
import io.bidmachine.media3.extractor.metadata.mp4.SlowMotionData;

import java.util.Comparator;

public final class DispatchComparator implements Comparator {
  public DispatchComparator(int i) {
    this.hint = i;
  }

  @Override
  public final int compare(Object obj, Object obj2) {
    // Hints 0 to 3 select the u7_2, ScanResult, CacheSpan and BaseUrl comparisons; any other value
    // compares SlowMotionData.Segment. Elements of a different type throw ClassCastException.
    switch(this.hint) {
      case 0: {
        return w9_2.a((u7_2) obj, (u7_2) obj2);
      }
      case 1: {
        return l_2.b((ScanResult) obj, (ScanResult) obj2);
      }
      case 2: {
        return LeastRecentlyUsedCacheEvictor.a((CacheSpan) obj, (CacheSpan) obj2);
      }
      case 3: {
        return BaseUrlExclusionList.a((BaseUrl) obj, (BaseUrl) obj2);
      }
      default: {
        return SlowMotionData.Segment.a((SlowMotionData.Segment) obj, (SlowMotionData.Segment) obj2);
      }
    }
  }

  public final int hint;
}
