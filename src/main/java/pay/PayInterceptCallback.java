package pay;

import com.brivaza.gifmaker.bean.VipBean;
import com.brivaza.gifmaker.ui.activities.user.VipActivity;
import com.brivaza.gifmaker.ui.adapters.VipCardAdapter;

import java.util.List;

/**
 * A tapped VIP card goes to VipActivity.onVipCardClick, which asks for login first and then opens
 * the order screen for the card.
 */
public class PayInterceptCallback implements VipCardAdapter.OnCardClickListener {

    public final VipActivity activity;
    public final List<VipBean> vipBeans;

    public PayInterceptCallback(VipActivity activity, List<VipBean> vipBeans) {
        this.activity = activity;
        this.vipBeans = vipBeans;
    }

    @Override
    public void onCardClick(int position) {
        VipActivity.Companion.onVipCardClick(activity, vipBeans, position);
    }
}
