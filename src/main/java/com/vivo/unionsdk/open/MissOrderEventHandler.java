package com.vivo.unionsdk.open;

import java.util.List;

/** Takes the orders that were paid but not yet handed to the game. */
public interface MissOrderEventHandler {
    void process(List<OrderResultInfo> orders);
}
