// Stand-in for the virtual-view template engine's event manager (com.vivo.advv).
package com.vivo.advv.vaf.framework;

import android.util.SparseArray;

import com.vivo.advv.vaf.virtualview.event.IEventProcessor;

public class EventManager {
    private final SparseArray<IEventProcessor> processors = new SparseArray<>();

    public void register(int type, IEventProcessor processor) {
        processors.put(type, processor);
    }
}
