/*
 * Holds the state of a suspended downloadAssets call on an AssetDownloader and resumes it:
 * invokeSuspend stores the incoming result, flags the label and calls back into the owner.
 */
package ads;

import app.dto.AppConfig;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AssetLoadContinuation extends ContinuationImpl {
    public Object result;
    public final AssetDownloader owner;
    public int label;

    public AppConfig.Http http;
    public String name;
    public String host;
    public Iterator iterator;
    public AppConfig.Asset asset;
    public String assetName;
    public String assetUrl;

    public AssetLoadContinuation(AssetDownloader assetDownloader, Continuation continuation) {
        super(continuation);
        this.owner = assetDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the low bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.downloadAssets((java.util.Set) null, (AppConfig.Http) null, this);
    }
}
