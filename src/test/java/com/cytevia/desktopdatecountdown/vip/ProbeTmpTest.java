package com.cytevia.desktopdatecountdown.vip;

import android.app.Activity;
import com.alipay.sdk.app.PayTask;
import com.cytevia.desktopdatecountdown.AppTestSupport;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import org.junit.Test;
import org.robolectric.Robolectric;
import java.util.Map;

public class ProbeTmpTest extends AppTestSupport {
    @Test
    public void probe() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        PayReq req = new PayReq();
        req.appId = "x"; req.partnerId="p"; req.prepayId="q"; req.packageValue="Sign=WXPay"; req.nonceStr="n"; req.timeStamp="1"; req.sign="s";
        System.out.println("WX sendReq=" + WXAPIFactory.createWXAPI(a, "YOUR_WECHAT_APP_ID").sendReq(req));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(20));
        System.out.println("clock=" + android.os.SystemClock.elapsedRealtime());
        final Map<String,String>[] r = new Map[1];
        Thread t = new Thread(() -> { try { r[0] = new PayTask(a).payV2("app_id=1&biz_content=%7B%7D&sign=x", true);} catch (Throwable e) { e.printStackTrace(); } });
        t.start();
        for (int i = 0; i < 30 && t.isAlive(); i++) { settle(); }
        System.out.println("ALI alive=" + t.isAlive() + " result=" + r[0]);
        System.out.println("started=" + nextStarted());
    }
}
