/*
 * Specializes BaseResponseBean with VvCallMessage, imported from the letter.template package.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.main.letter.template.VvCallMessage

class RespVvCallMessage : BaseResponseBean<VvCallMessage>()
