package ad.loader;

import android.view.View;

public abstract class AdViewListener implements AdEventListener {
    @Override
    public final void onADClicked() {}
    public abstract void bindView(View view);
}
