package com.vivo.mobilead.unified.base.view.popup;

import com.vivo.mobilead.model.AdTypes;
import com.vivo.mobilead.unified.base.view.popup.item.PopupItem;

public class PopupController {

    /** An action chosen on a popup: 501 close, 502 go on watching, 503–505 the ad's own actions. */
    public interface Listener {
        void onAction(int action, PopupItem item, AdTypes.ClickArea area);
    }
}
