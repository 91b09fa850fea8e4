package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

/**
 * Binds BaseResponseBean's payload type to BuyJallaLixInfo; adds no members.
 */
class BuyJallaLixInfoResp: BaseResponseBean<BuyJallaLixInfo>() {
}
