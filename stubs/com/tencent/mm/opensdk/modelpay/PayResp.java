// Stand-in for WeChat OpenSDK (com.tencent.mm.opensdk; sign-in and payment service): payment answer (delivered to the app's WXPayEntryActivity).
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    public String prepayId;

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}
