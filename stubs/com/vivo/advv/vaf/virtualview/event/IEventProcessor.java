// Stand-in for the virtual-view template engine's event handler (com.vivo.advv).
package com.vivo.advv.vaf.virtualview.event;

public interface IEventProcessor {
    boolean process(EventData data);
}
