/*
 * Turns banner SDK callbacks into calls on the shared BannerSlot. Load results are gated by the
 * slot's notified flag, so only the first of onADReceive or onNoAD reaches the manager callback
 * and later ones are dropped. Exposure, click, leave-application and close each build an empty
 * SparseArray, pass it to EventReporter.report with an event code, then hand it to mGMAd.apply
 * when mGMAd is present.
 */
package app.ads.mediation;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

public class BannerAdListener implements UnifiedBannerADListener {

    public final BannerSlot holder;

    public BannerAdListener(BannerSlot holder) {
        this.holder = holder;
    }

    @Override
    public void onADReceive() {
        if (!holder.notified) {
            holder.notified = true;
            if (holder.adapter != null) {
                // Client bidding takes the adapter's numeric ECPM and sends 0 for any value of
                // zero or below; multi-bidding passes the ECPM level instead; in any other mode no
                // price is set.
                if (holder.manager.callback.isClientBidding()) {
                    int i = holder.adapter.getECPM();
                    holder.setCpm(i > 0 ? i : 0.0);
                } else if (holder.manager.callback.isMultiBidding()) {
                    holder.setCpmLevel(holder.adapter.getECPMLevel());
                }
            }
            // Success is still reported when the adapter is null, just without a price.
            holder.manager.callback.notifyAdSuccess(holder, holder.mGMAd);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        if (!holder.notified) {
            holder.notified = true;
            // A null error becomes code -1 with a fixed message.
            holder.manager.callback.notifyAdFailed(adError != null ? adError.getErrorCode() : -1,
                    adError != null ? adError.getErrorMsg() : "位置错误");
        }
    }

    @Override
    public void onADExposure() {
        if (holder.mGMAd != null) {
            SparseArray<Object> extras = new SparseArray<>();
            EventReporter.report(1008, extras, -99999987, -99999985, Void.class);
            holder.mGMAd.apply(extras);
        }
    }

    @Override
    public void onADClicked() {

        if (holder.mGMAd != null) {
            SparseArray<Object> extras = new SparseArray<>();
            EventReporter.report(1009, extras, -99999987, -99999985, Void.class);
            holder.mGMAd.apply(extras);
        }
    }

    @Override
    public void onADLeftApplication() {

        if (holder.mGMAd != null) {
            SparseArray<Object> extras = new SparseArray<>();
            EventReporter.report(1016, extras, -99999987, -99999985, Void.class);
            holder.mGMAd.apply(extras);
        }
    }

    @Override
    public void onADClosed() {

        if (holder.mGMAd != null) {
            SparseArray<Object> extras = new SparseArray<>();
            EventReporter.report(1014, extras, -99999987, -99999985, Void.class);
            holder.mGMAd.apply(extras);
        }
    }
}
