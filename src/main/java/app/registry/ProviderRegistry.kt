/*
 * Hands out integer view type ids from one shared counter, PagedCells.CellHelper.pageSize, and for
 * some ids also stores a ViewHolderFactory in the PagedCells.CellHelper cache map. Plain vals each
 * take one id when the object is first initialized, in declaration order. Each lazy val delegates
 * to a supplier object whose invoke calls register, so that id and its factory entry only come
 * into being when the property is first read. Every id is a post-increment of the same counter, so
 * takes stay distinct unless other code sets the counter, but the actual values depend on its
 * start and on read order.
 */
package app.registry

import app.adapter2.PagedCells
import app.adapter2.ViewHolderFactory

/** Hands out numeric view type ids and registers holder factories under them. */
object ProviderRegistry {
	// Ids taken on first access, each registering its holder factory
	val friendViewType: Int by lazy(FriendProviderIdSupplier)
	/**
	 * Kotlin's lazy defaults to synchronized mode, so each supplier runs once for its property
	 * even when two threads read it together; if a supplier throws, nothing is cached and the next
	 * read runs it again and takes another id.
	 */
	val envelopeMemberViewType: Int by lazy(EnvelopeMemberProviderIdSupplier)
	val imageViewType: Int by lazy(ImageProviderIdSupplier)
	val rowViewType: Int by lazy(RowProviderIdSupplier)
	val bestFriendZpViewType: Int by lazy(BestFriendZpProviderIdSupplier)
	val bestFriendRankViewType: Int by lazy(BestFriendRankProviderIdSupplier)
	/**
	 * Lazy ids always come after every eager id here, because reading any lazy property first
	 * initializes the object. Example: with the counter at 0 on initialization, the 57 reserved
	 * ids are 0 to 56 and the 65 named ones 57 to 121; whichever lazy property is read first, say
	 * this one, gets 122, and the next one read gets 123.
	 */
	val cardViewType: Int by lazy(CardProviderIdSupplier)
	val gameMiningHistoryViewType: Int by lazy(GameMiningHistoryProviderIdSupplier)
	val selfMiningPlayHistoryViewType: Int by lazy(SelfMiningPlayHistoryProviderIdSupplier)
	/**
	 * Backed by the FriendViewHolder from app.memberlist, not the app.friends one behind
	 * friendViewType, so these two ids map to factories of different classes.
	 */
	val memberListFriendViewType: Int by lazy(MemberListFriendProviderIdSupplier)
	val memberListViewType: Int by lazy(MemberListProviderIdSupplier)
	val itemViewType: Int by lazy(ItemProviderIdSupplier)
	val friendCardViewType: Int by lazy(FriendCardProviderIdSupplier)
	val queueViewType: Int by lazy(QueueViewProviderIdSupplier)
	/**
	 * Both this property and applyDialogListEventViewType register a new
	 * TpApplyDialogListFragment.ApplyViewHolder.Factory; they still get two different ids, each
	 * mapped to its own factory instance.
	 */
	val applyDialogListViewType: Int by lazy(DialogListProviderIdSupplier)
	val kickListViewType: Int by lazy(KickListProviderIdSupplier)
	/**
	 * Uses the nested factory of TpMuteListFragment, a separate class from the one under
	 * kickListViewType even though both are named ApplyViewHolderFactory.
	 */
	val muteListViewType: Int by lazy(MuteListProviderIdSupplier)
	val onlineMemberViewType: Int by lazy(OnlineMemberProviderIdSupplier)
	/**
	 * Same factory class as applyDialogListViewType, but a separate register call, so the id
	 * differs and depends on which of the two is read first.
	 */
	val applyDialogListEventViewType: Int by lazy(DialogListEventProviderIdSupplier)

	// Ids taken in declaration order when the object is initialized
	val reservedViewType1: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType2: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType3: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType4: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType5: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType6: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType7: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType8: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType9: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType10: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType11: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType12: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType13: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType14: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType15: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType16: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType17: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType18: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType19: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType20: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType21: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType22: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType23: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType24: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType25: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType26: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType27: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType28: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType29: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType30: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType31: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType32: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType33: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType34: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType35: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType36: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType37: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType38: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType39: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType40: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType41: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType42: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType43: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType44: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType45: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType46: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType47: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType48: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType49: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType50: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType51: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType52: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType53: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType54: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType55: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType56: Int = PagedCells.CellHelper.pageSize++
	val reservedViewType57: Int = PagedCells.CellHelper.pageSize++

	// Named view types of the adapters that build their own holders, taken when the object is initialized
	val typeFriend2Style1: Int = PagedCells.CellHelper.pageSize++
	val typeFriend2Style2: Int = PagedCells.CellHelper.pageSize++
	val typeFriend2Style3: Int = PagedCells.CellHelper.pageSize++
	val typeFriend2Style4: Int = PagedCells.CellHelper.pageSize++
	val typeFriend3Style1: Int = PagedCells.CellHelper.pageSize++
	val typeFriend3Style2: Int = PagedCells.CellHelper.pageSize++
	val typeFriend3Style3: Int = PagedCells.CellHelper.pageSize++
	val typeFriend3Style4: Int = PagedCells.CellHelper.pageSize++
	val typeFriend4: Int = PagedCells.CellHelper.pageSize++
	val typeVGirl: Int = PagedCells.CellHelper.pageSize++
	val typeDivider: Int = PagedCells.CellHelper.pageSize++
	val typeBanner: Int = PagedCells.CellHelper.pageSize++
	val typeBlank: Int = PagedCells.CellHelper.pageSize++
	val typeRequest: Int = PagedCells.CellHelper.pageSize++
	val typeGuideImage: Int = PagedCells.CellHelper.pageSize++
	val topGirlViewType: Int = PagedCells.CellHelper.pageSize++
	val topBoyViewType: Int = PagedCells.CellHelper.pageSize++
	val qtViewType: Int = PagedCells.CellHelper.pageSize++
	val retryLoadMoreViewType: Int = PagedCells.CellHelper.pageSize++
	val locationPermissionViewType: Int = PagedCells.CellHelper.pageSize++
	val typeSlideBottom: Int = PagedCells.CellHelper.pageSize++
	val typeRoom: Int = PagedCells.CellHelper.pageSize++
	val typeUser: Int = PagedCells.CellHelper.pageSize++
	val blackListType: Int = PagedCells.CellHelper.pageSize++
	val cpViewType: Int = PagedCells.CellHelper.pageSize++
	val commentViewType: Int = PagedCells.CellHelper.pageSize++
	val detailsTopType: Int = PagedCells.CellHelper.pageSize++
	val dataViewType: Int = PagedCells.CellHelper.pageSize++
	val dynamicMessageType: Int = PagedCells.CellHelper.pageSize++
	val dynamicTipType: Int = PagedCells.CellHelper.pageSize++
	val dynamicViewType: Int = PagedCells.CellHelper.pageSize++
	val newMessageViewType: Int = PagedCells.CellHelper.pageSize++
	val friendsItemType: Int = PagedCells.CellHelper.pageSize++
	val gridViewType: Int = PagedCells.CellHelper.pageSize++
	val invitationDetailType: Int = PagedCells.CellHelper.pageSize++
	val invitationType: Int = PagedCells.CellHelper.pageSize++
	val invitationRankingType: Int = PagedCells.CellHelper.pageSize++
	val rankingItemType: Int = PagedCells.CellHelper.pageSize++
	val TYPE_INVITE_INCOME_ITEM: Int = PagedCells.CellHelper.pageSize++
	val TYPE_INVITE_RECHARGE_ITEM: Int = PagedCells.CellHelper.pageSize++
	val topId: Int = PagedCells.CellHelper.pageSize++
	val memberTypeId: Int = PagedCells.CellHelper.pageSize++
	val rankTopType: Int = PagedCells.CellHelper.pageSize++
	val rankCellType: Int = PagedCells.CellHelper.pageSize++
	val rankListItemType: Int = PagedCells.CellHelper.pageSize++
	val rankMemberTopType: Int = PagedCells.CellHelper.pageSize++
	val rankUserType: Int = PagedCells.CellHelper.pageSize++
	val nobleRankItemType: Int = PagedCells.CellHelper.pageSize++
	val rankEmptyViewType: Int = PagedCells.CellHelper.pageSize++
	val rankItemViewType: Int = PagedCells.CellHelper.pageSize++
	val rankTitleViewType: Int = PagedCells.CellHelper.pageSize++
	val zpTitleViewType: Int = PagedCells.CellHelper.pageSize++
	val zpViewType: Int = PagedCells.CellHelper.pageSize++
	val searchUserType: Int = PagedCells.CellHelper.pageSize++
	val typeGameHistory: Int = PagedCells.CellHelper.pageSize++
	val typeGameHistoryStatus: Int = PagedCells.CellHelper.pageSize++
	val visitorViewType: Int = PagedCells.CellHelper.pageSize++
	val walletRecordViewType: Int = PagedCells.CellHelper.pageSize++
	val micQueueViewType: Int = PagedCells.CellHelper.pageSize++
	val gameLootHistoryViewType: Int = PagedCells.CellHelper.pageSize++
	val walletAmountViewType: Int = PagedCells.CellHelper.pageSize++
	val walletDescViewType: Int = PagedCells.CellHelper.pageSize++
	val kId: Int = PagedCells.CellHelper.pageSize++
	val lId: Int = PagedCells.CellHelper.pageSize++
	val l_id: Int = PagedCells.CellHelper.pageSize++

	object SortTypeConstants {
		// These two ids are taken when the nested SortTypeConstants object is first accessed, not
		// when ProviderRegistry initializes, so they can land after lazy ids that were already
		// read; initializing ProviderRegistry alone leaves them untouched.
		val popularViewType: Int = PagedCells.CellHelper.pageSize++
		val recordViewType: Int = PagedCells.CellHelper.pageSize++
	}

	// Takes the next free id and registers the factory under it
	fun register(provider: ViewHolderFactory): Int {
		// Post-increment: the id is the counter value before the call and the counter moves one
		// past it, so a counter at 122 yields id 122 and leaves 123 for the next take.
		val id = PagedCells.CellHelper.pageSize++
		PagedCells.CellHelper.getCacheMap()[id] = provider
		// Nothing here looks for an existing entry: registering the same factory again, or another
		// instance of its class, stores it under a new id and returns that, leaving the earlier
		// mapping in place.
		return id
	}
}
