package ads;

import android.os.RemoteException;
import android.widget.FrameLayout;

import com.norrara.translate.language.translator.voicetranslator.R;

import e.h_2;

import o3.j_2;
import o3.p_2;

import v3.x0_2;

import app.web.co;
import app.web.do_;
import app.web.dy;
import app.web.jm;
import app.web.lo;
import app.web.mo;
import app.web.o00;
import app.web.ol;
import app.web.rk;
import app.web.rl;
import app.web.sr;
import app.web.tl;
import app.web.wo;
import app.web.zk;

public class NativeAdLoader {
    public a4.b_2 adLoader;

    public void loadNativeAd(h_2 activity, FrameLayout adFrame) {
        String adUnitId = activity.getString(R.string.native_ad_id);
        rl clientFactory = tl.f.b;
        dy adapterCreator = new dy();
        // Every builder call below catches and logs RemoteException on its own, so one failing
        // step does not stop later steps.
        jm builder = (jm) new ol(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);
        a4.b_2.c_2 nativeAdListener = new a4.b_2.c_2() {
        };
        try {
            // makes the RemoteException handler below legal
            if (false) {
                throw (RemoteException) null;
            }
            builder.a3(new o00(nativeAdListener));
        } catch (RemoteException e) {
            x0_2.k("Failed to add google native ad listener", e);
        }

        p_2.a_2 builder2 = new p_2.a_2();
        p_2 offlineUtils = new p_2(builder2);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.M1(new sr(4, false, -1, false, 1, new wo(offlineUtils), false, 0));
        } catch (RemoteException e2) {
            x0_2.k("Failed to specify native ad options", e2);
        }
        o3.b_2 adListener = new o3.b_2() {
            @Override
            public void c(j_2 loadAdError) {

            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.f3(new rk(adListener));
        } catch (RemoteException e) {
            x0_2.k("Failed to set AdListener.", e);
        }
        o3.c_2 build;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // On failure a fallback loader is built, so build is never null and the load call
            // below still runs.
            build = new o3.c_2(activity, builder.c(), zk.a);
        } catch (RemoteException e) {
            x0_2.h("Failed to build AdLoader.", e);
            mo fallback = new mo();
            build = new o3.c_2(activity, new lo(fallback), zk.a);
        }
        co adRequest = new co();
        adRequest.d.add("YOUR_TEST_DEVICE_ID");
        do_ request = new do_(adRequest);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // A load failure is only logged; nothing is reported to the caller.
            build.c.A3(build.a.a(build.b, request));
        } catch (RemoteException e) {
            x0_2.h("Failed to load ad.", e);
        }

    }
}
