package ad.loader;

import com.qq.e.ads.oOOooO0_2;

import java.util.List;

public interface AdLoadListener extends oOOooO0_2.OoOoo_2 {
    void onADLoaded(List<AdData> infoList);
}
