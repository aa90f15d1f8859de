package com.renbezo.core.nativead.banner;

import com.GARVODOR.ads.AdHost;

/**
 * Actions a banner container offers: a click, attaching a CloseListener, one method without
 * arguments and one that takes an AdHost.
 */
public interface AdActionListener {
    public abstract void onClick() ;

    public abstract void o0OO0o(CloseListener closeListener) ;

    public abstract void OoOoo() ;

    public abstract void OOOooo(AdHost adHost) ;
}
