package app.registry

import app.adapter2.PagedCells
import app.adapter2.ViewHolderFactory

/** Hands out numeric view type ids and registers holder factories under them. */
object ProviderRegistry {
	// Ids taken on first access, each registering its holder factory
	val friendViewType: Int by lazy(FriendProviderIdSupplier)
	/**
	 * Reading any of these ids first initializes the object, so the 57 reserved ids below are
	 * always taken before any supplier runs. Lazy ids then follow in the order the properties are
	 * first read. If that order changes, a property can get a different number, so these ids
	 * should not be stored across runs.
	 */
	val envelopeMemberViewType: Int by lazy(EnvelopeMemberProviderIdSupplier)
	val imageViewType: Int by lazy(ImageProviderIdSupplier)
	val rowViewType: Int by lazy(RowProviderIdSupplier)
	val bestFriendZpViewType: Int by lazy(BestFriendZpProviderIdSupplier)
	val bestFriendRankViewType: Int by lazy(BestFriendRankProviderIdSupplier)
	val cardViewType: Int by lazy(CardProviderIdSupplier)
	val gameMiningHistoryViewType: Int by lazy(GameMiningHistoryProviderIdSupplier)
	val selfMiningPlayHistoryViewType: Int by lazy(SelfMiningPlayHistoryProviderIdSupplier)
	val memberListFriendViewType: Int by lazy(MemberListFriendProviderIdSupplier)
	val memberListViewType: Int by lazy(MemberListProviderIdSupplier)
	val itemViewType: Int by lazy(ItemProviderIdSupplier)
	val friendCardViewType: Int by lazy(FriendCardProviderIdSupplier)
	val queueViewType: Int by lazy(QueueViewProviderIdSupplier)
	/**
	 * Uses the same factory class as applyDialogListEventViewType, but gets its own id with a
	 * separate factory instance.
	 */
	val applyDialogListViewType: Int by lazy(DialogListProviderIdSupplier)
	val kickListViewType: Int by lazy(KickListProviderIdSupplier)
	val muteListViewType: Int by lazy(MuteListProviderIdSupplier)
	val onlineMemberViewType: Int by lazy(OnlineMemberProviderIdSupplier)
	val applyDialogListEventViewType: Int by lazy(DialogListEventProviderIdSupplier)

	// Ids taken in declaration order when the object is initialized
	val reservedViewType1: Int = PagedCells.helper.pageSize++
	val reservedViewType2: Int = PagedCells.helper.pageSize++
	val reservedViewType3: Int = PagedCells.helper.pageSize++
	val reservedViewType4: Int = PagedCells.helper.pageSize++
	val reservedViewType5: Int = PagedCells.helper.pageSize++
	val reservedViewType6: Int = PagedCells.helper.pageSize++
	val reservedViewType7: Int = PagedCells.helper.pageSize++
	val reservedViewType8: Int = PagedCells.helper.pageSize++
	val reservedViewType9: Int = PagedCells.helper.pageSize++
	val reservedViewType10: Int = PagedCells.helper.pageSize++
	val reservedViewType11: Int = PagedCells.helper.pageSize++
	val reservedViewType12: Int = PagedCells.helper.pageSize++
	val reservedViewType13: Int = PagedCells.helper.pageSize++
	val reservedViewType14: Int = PagedCells.helper.pageSize++
	val reservedViewType15: Int = PagedCells.helper.pageSize++
	val reservedViewType16: Int = PagedCells.helper.pageSize++
	val reservedViewType17: Int = PagedCells.helper.pageSize++
	val reservedViewType18: Int = PagedCells.helper.pageSize++
	val reservedViewType19: Int = PagedCells.helper.pageSize++
	val reservedViewType20: Int = PagedCells.helper.pageSize++
	val reservedViewType21: Int = PagedCells.helper.pageSize++
	val reservedViewType22: Int = PagedCells.helper.pageSize++
	val reservedViewType23: Int = PagedCells.helper.pageSize++
	val reservedViewType24: Int = PagedCells.helper.pageSize++
	val reservedViewType25: Int = PagedCells.helper.pageSize++
	val reservedViewType26: Int = PagedCells.helper.pageSize++
	val reservedViewType27: Int = PagedCells.helper.pageSize++
	val reservedViewType28: Int = PagedCells.helper.pageSize++
	val reservedViewType29: Int = PagedCells.helper.pageSize++
	val reservedViewType30: Int = PagedCells.helper.pageSize++
	val reservedViewType31: Int = PagedCells.helper.pageSize++
	val reservedViewType32: Int = PagedCells.helper.pageSize++
	val reservedViewType33: Int = PagedCells.helper.pageSize++
	val reservedViewType34: Int = PagedCells.helper.pageSize++
	val reservedViewType35: Int = PagedCells.helper.pageSize++
	val reservedViewType36: Int = PagedCells.helper.pageSize++
	val reservedViewType37: Int = PagedCells.helper.pageSize++
	val reservedViewType38: Int = PagedCells.helper.pageSize++
	val reservedViewType39: Int = PagedCells.helper.pageSize++
	val reservedViewType40: Int = PagedCells.helper.pageSize++
	val reservedViewType41: Int = PagedCells.helper.pageSize++
	val reservedViewType42: Int = PagedCells.helper.pageSize++
	val reservedViewType43: Int = PagedCells.helper.pageSize++
	val reservedViewType44: Int = PagedCells.helper.pageSize++
	val reservedViewType45: Int = PagedCells.helper.pageSize++
	val reservedViewType46: Int = PagedCells.helper.pageSize++
	val reservedViewType47: Int = PagedCells.helper.pageSize++
	val reservedViewType48: Int = PagedCells.helper.pageSize++
	val reservedViewType49: Int = PagedCells.helper.pageSize++
	val reservedViewType50: Int = PagedCells.helper.pageSize++
	val reservedViewType51: Int = PagedCells.helper.pageSize++
	val reservedViewType52: Int = PagedCells.helper.pageSize++
	val reservedViewType53: Int = PagedCells.helper.pageSize++
	val reservedViewType54: Int = PagedCells.helper.pageSize++
	val reservedViewType55: Int = PagedCells.helper.pageSize++
	val reservedViewType56: Int = PagedCells.helper.pageSize++
	val reservedViewType57: Int = PagedCells.helper.pageSize++

	// Takes the next free id and registers the factory under it
	fun register(provider: ViewHolderFactory): Int {
		// Post-increment: with pageSize at 60 this returns 60 and leaves 61. If pageSize is p when
		// the object initializes, the reserved ids run p to p+56. The first id handed out here is
		// then p+57, unless something else bumps pageSize.
		val id = PagedCells.helper.pageSize++
		PagedCells.helper.factories[id] = provider
		// lazy caches this value, so each supplier registers only once. Calling register directly
		// always claims another id.
		return id
	}
}
