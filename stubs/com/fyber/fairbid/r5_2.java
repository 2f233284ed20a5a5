// Stand-in for the FairBid ad SDK's obfuscated consumer interface (accept one value).
package com.fyber.fairbid;

public interface r5_2 {
    void accept(Object obj);
}
