/*
 * Bundles the references needed to obtain a view model: a host, a router, a factory, a
 * ViewModelStoreOwner and a LifecycleHolder, all fixed at construction.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;

import app.dialogs.NullChecks;

import ga.a_2;

import ha.HostReference;

import m3.LifecycleHolder;

import ma.Host;

import qb.Router;

public final class ViewModelHolder {

    public final Host            host;
    public final Router          router;
    /**
     * The constructor only ever assigns null here, so this field is always null.
     */
    public final a_2             resultHandler;
    public final a_2             factory;
    public final ViewModelStoreOwner storeOwner;
    public final LifecycleHolder lifecycleOwner;

    /**
     * Only storeOwner is passed to NullChecks; the other arguments are stored as given.
     */
    public ViewModelHolder(HostReference host, Router router, a_2 factory, ViewModelStoreOwner storeOwner, LifecycleHolder lifecycleOwner) {
        NullChecks.checkNotNullParameter(storeOwner, "viewModelStoreOwner");
        this.host = host;
        this.router = router;
        resultHandler = null;
        this.factory= factory;
        this.storeOwner= storeOwner;
        this.lifecycleOwner = lifecycleOwner;
    }
}
