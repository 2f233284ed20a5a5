/*
 * Holds what is needed to finish a load: when l5_2 delivers a result map, the six stored values
 * and that map go together to the static t.a_2.b.
 */
package app.dispatch2;

import android.content.Context;

import com.my.target.j_2;
import com.my.target.l5_2;
import com.my.target.p5;
import com.my.target.t;

import java.util.Map;

public final class MapLoadListener implements l5_2.a_2 {
  public final Context context;
  public final j_2 config;
  public final p5 cache;
  public final t.b callback;
  public final String placementId;
  public final t.a_2 listener;

  public MapLoadListener(t.a_2 listener, String placementId, j_2 config, p5 cache, Context context, t.b callback) {
    this.listener = listener;
    this.placementId = placementId;
    this.config = config;
    this.cache = cache;
    this.context = context;
    this.callback = callback;
  }

  /**
   * The map is forwarded as received, with no null or empty check. The argument order follows
   * t.a_2.b, not the constructor.
   */
  @Override
  public final void a(Map data) {
    t.a_2.b(this.context, this.config, this.cache, this.listener, this.callback, this.placementId, data);
  }
}
