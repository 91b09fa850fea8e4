/*
 * Names a BaseResponseBean whose payload is a list of BelsaBexCpBean entries.
 */
package zyx.unico.sdk.bean.hd.belsaBex

import zyx.unico.sdk.basic.BaseResponseBean

class BelsaBexCpBeanListResp: BaseResponseBean<List<BelsaBexCpBean>>()
