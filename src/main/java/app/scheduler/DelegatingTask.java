/*
 * Wraps a request for deferred execution against the store of a StoreStatus owner. execute builds
 * an n1.f from the store, the request and 0 or 1 by kind, passes it to store.g, and returns the
 * result as a Boolean or as an Iterable.
 */
package app.scheduler;

import h1.q;

import app.core2.k_2;

public final class DelegatingTask implements o1.b {
    public final StoreStatus owner;
    public final q request;
    public final int kind;  // 0: query returning a boolean, any other value: query returning an Iterable

    public DelegatingTask(StoreStatus owner, q request, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 0: {
                k_2 store = (k_2) owner.store;
                // getClass forces a NullPointerException here if owner.store is null; in this case
                // a null result from store.g also throws when it is unboxed.
                store.getClass();
                return ((Boolean) store.g(new n1.f(store, request, 0))).booleanValue();
            }
            default: {
                k_2 store = (k_2) owner.store;
                store.getClass();
                return (Iterable) store.g(new n1.f(store, request, 1));
            }
        }
    }
}
