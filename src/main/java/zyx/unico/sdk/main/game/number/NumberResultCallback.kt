/*
 * Empty RequestHolder subclass that NumberView passes when reporting a result.
 */
package zyx.unico.sdk.main.game.number

import app.api.RequestHolder

class NumberResultCallback:RequestHolder<Any>() {

}
