/*
 * Holds the shared state for the prize screens in a singleton. Each load function sends one
 * request, and the matching RequestHolder subclass writes the answer into a LiveData field that
 * dialogs and lists observe. The week and history callbacks also set a LoadState field, and they
 * turn both a null answer and a failure into an empty list. The game list, day grand prize and
 * prize result callbacks handle only success, so a failed request leaves the last value in place
 * and a null answer is posted as null.
 */
package app.game.prize

import androidx.lifecycle.MutableLiveData
import app.api.empty
import app.api.RequestHolder
import app.core.LoadState
import zyx.unico.sdk.bean.DayGrandPrizeBean
import zyx.unico.sdk.bean.GameMainBean
import zyx.unico.sdk.bean.GamePrizeResultBean
import zyx.unico.sdk.bean.GameWeekBean
import zyx.unico.sdk.bean.OpenHistoryBean

object GamePrizeRepository {

    val gameListLiveData = MutableLiveData<List<GameMainBean>>()

    val dayGrandPrizeLiveData = MutableLiveData<DayGrandPrizeBean>()

    val gameWeekLiveData = MutableLiveData<List<GameWeekBean>>()

    val weekStateLiveData = MutableLiveData<LoadState>()

    val historyStateLiveData = MutableLiveData<LoadState>()

    val openHistoryLiveData = MutableLiveData<List<OpenHistoryBean>>()

    val prizeResultLiveData = MutableLiveData<GamePrizeResultBean>()

    fun loadGameList(gameType : Int) {
        empty()
            .getGameList(gameType, GameListCallback())
    }

    fun loadDayGrandPrize() {
        empty()
            .getDayGrandPrize(DayGrandPrizeCallback())
    }

    fun loadGameWeek() {
        // LOADING is set before the request so observers can show progress, and the callback later
        // replaces it with SUCCESS or FAILURE.
        weekStateLiveData.value = LoadState.LOADING
        empty()
            .getGameWeek(GameWeekCallback())
    }

    fun loadPrizeResult() {
        empty()
            .getPrizeResult(PrizeResultCallback())
    }

    fun loadOpenHistory() {
        empty()
            .getOpenHistory(OpenHistoryCallback())
    }

    class GameWeekCallback: RequestHolder<List<GameWeekBean>?>() {

        override fun onSuccess(source: List<GameWeekBean>?) {
            gameWeekLiveData.value = source ?: emptyList()
            weekStateLiveData.value = LoadState.SUCCESS
        }

        override fun onFailure(e: Throwable) {
            super.onFailure(e)
            gameWeekLiveData.value = emptyList()
            weekStateLiveData.value = LoadState.FAILURE
        }
    }

    class DayGrandPrizeCallback: RequestHolder<DayGrandPrizeBean?>() {
        override fun onSuccess(source: DayGrandPrizeBean?) {
            dayGrandPrizeLiveData.value = source
        }

    }

    class GameListCallback: RequestHolder<List<GameMainBean>?>() {

        override fun onSuccess(source: List<GameMainBean>?) {
            gameListLiveData.value = source
        }


    }

    class OpenHistoryCallback: RequestHolder<List<OpenHistoryBean>?>() {

        override fun onSuccess(source: List<OpenHistoryBean>?) {
            openHistoryLiveData.value = source ?: emptyList()
            historyStateLiveData.value = LoadState.SUCCESS
        }

        override fun onFailure(e: Throwable) {
            // The base failure handling runs first, and then the list is emptied so an old history
            // is not left showing next to the FAILURE state.
            super.onFailure(e)
            openHistoryLiveData.value = emptyList()
            historyStateLiveData.value = LoadState.FAILURE
        }
    }

    class PrizeResultCallback: RequestHolder<GamePrizeResultBean?>() {
        override fun onSuccess(source: GamePrizeResultBean?) {
            prizeResultLiveData.value = source
        }

    }


}
