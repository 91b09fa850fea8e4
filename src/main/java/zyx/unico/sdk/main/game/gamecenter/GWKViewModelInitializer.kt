/*
 * Supplies the MiningViewModel singleton as GWKFragment's lazy initializer.
 */
package zyx.unico.sdk.main.game.gamecenter

import app.dialog8.MiningViewModel

object GWKViewModelInitializer: Function0<MiningViewModel> {
    override fun invoke(): MiningViewModel {
        return MiningViewModel.getInstance()
    }
}
