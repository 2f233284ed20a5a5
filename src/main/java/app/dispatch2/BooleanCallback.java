/*
 * Adapts a boolean callback to one of two static u6_2 methods, chosen by the hint fixed at
 * construction.
 */
package app.dispatch2;

import com.my.target.m2_2;
import com.my.target.u6_2;

public final class BooleanCallback implements m2_2.a_2 {
  public BooleanCallback(u6_2 target, int i) {
    this.hint = i;
    this.target = target;
  }
  @Override
  public final void a(boolean z) {
    int i = this.hint; Object t = this.target;
    // Hint 0 routes to u6_2.c; every other value, including negatives, goes to u6_2.a.
    switch (i) {
      case 0: {
        u6_2.c((u6_2)t, z);
        return;
      }
      default: {
        u6_2.a((u6_2)t, z);
        return;
      }
    }
  }

  public final int hint;
  public final u6_2 target;
}
